/*
 * View binding for the full discount screen, built as a tree of bindings. bind finds the app bar,
 * toolbar, terms texts and content include, then Content.bind binds the card's views. Content.bind
 * in turn calls AccountHeader.bind and CompanyHeader.bind for the two headers. Each level checks
 * its own views before binding the next, and every level throws the same message. Each nested bind
 * searches only below its own root, so the two headers can reuse IDs such as R.id.name and
 * R.id.subtitle.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ixretec.ixretec.R;

/** View binding of layout/discount_full_view.xml. */
public final class DiscountFullViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other screens, the app bar is kept as the raw AppBarLayout, and its toolbar is a
   * field of this binding rather than an AppBarBinding.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by searching depth first from the root; findViewById returns the first view with
   * R.id.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The content include bound as Content, which gives access to the card and both headers.
   */
  @NonNull
  public final Content content;

  @NonNull
  public final TextView terms;

  /**
   * This view uses R.id.terms_asterisk_text and sits outside the card. Content.termsAsterisk is a
   * different view under R.id.terms_asterisk.
   */
  @NonNull
  public final TextView termsAsteriskText;

  private DiscountFullViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull Content content, @NonNull TextView terms, @NonNull TextView termsAsteriskText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.content = content;
    this.terms = terms;
    this.termsAsteriskText = termsAsteriskText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountFullViewBinding bind(@NonNull View rootView) {
    AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    View content = rootView.findViewById(R.id.content);
    TextView terms = rootView.findViewById(R.id.terms);
    TextView termsAsteriskText = rootView.findViewById(R.id.terms_asterisk_text);
    // The outer views are checked before Content.bind runs, so a missing outer view is reported
    // before anything inside the card is looked up.
    if (appBar == null || toolbar == null || content == null || terms == null || termsAsteriskText == null) {
      throw new NullPointerException("Missing required view in discount_full_view");
    }
    // The root cast requires a LinearLayout, and Content.bind requires the content include to be a
    // LinearLayout too.
    return new DiscountFullViewBinding((LinearLayout) rootView, appBar, toolbar, Content.bind(content), terms, termsAsteriskText);
  }

  /** The discount's card. */
  public static final class Content implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView card;

    /**
     * Typed as CompoundButton, so any checkable button such as a CheckBox or ToggleButton under
     * R.id.favorite binds.
     */
    @NonNull
    public final CompoundButton favorite;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView newLabel;

    /**
     * validTo is a LinearLayout and validToDate a TextView. They are looked up under separate IDs,
     * and neither is found through the other.
     */
    @NonNull
    public final LinearLayout validTo;

    @NonNull
    public final TextView validToDate;

    @NonNull
    public final TextView termsAsterisk;

    /**
     * Bound from R.id.account_header with its own lookups, which search only inside that header.
     */
    @NonNull
    public final AccountHeader accountHeader;

    @NonNull
    public final CompanyHeader companyHeader;

    private Content(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull CompoundButton favorite, @NonNull TextView title, @NonNull TextView description, @NonNull TextView newLabel, @NonNull LinearLayout validTo, @NonNull TextView validToDate, @NonNull TextView termsAsterisk, @NonNull AccountHeader accountHeader, @NonNull CompanyHeader companyHeader) {
      this.rootView = rootView;
      this.card = card;
      this.favorite = favorite;
      this.title = title;
      this.description = description;
      this.newLabel = newLabel;
      this.validTo = validTo;
      this.validToDate = validToDate;
      this.termsAsterisk = termsAsterisk;
      this.accountHeader = accountHeader;
      this.companyHeader = companyHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static Content bind(@NonNull View rootView) {
      MaterialCardView card = rootView.findViewById(R.id.card);
      CompoundButton favorite = rootView.findViewById(R.id.favorite);
      TextView title = rootView.findViewById(R.id.title);
      TextView description = rootView.findViewById(R.id.description);
      TextView newLabel = rootView.findViewById(R.id.new_label);
      LinearLayout validTo = rootView.findViewById(R.id.valid_to);
      TextView validToDate = rootView.findViewById(R.id.valid_to_date);
      TextView termsAsterisk = rootView.findViewById(R.id.terms_asterisk);
      View accountHeader = rootView.findViewById(R.id.account_header);
      View companyHeader = rootView.findViewById(R.id.company_header);
      // All ten lookups are checked together, and the two headers are bound only after this check
      // passes.
      if (card == null || favorite == null || title == null || description == null || newLabel == null || validTo == null || validToDate == null || termsAsterisk == null || accountHeader == null || companyHeader == null) {
        throw new NullPointerException("Missing required view in discount_full_view");
      }
      // Both headers are bound here, so Content.bind fails if either header lacks one of its own
      // views.
      return new Content((LinearLayout) rootView, card, favorite, title, description, newLabel, validTo, validToDate, termsAsterisk, AccountHeader.bind(accountHeader), CompanyHeader.bind(companyHeader));
    }
  }

  /** The signed-in account and its company. */
  public static final class AccountHeader implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up in addition to companyLogo. The account header needs both, while CompanyHeader
     * needs only the logo.
     */
    @NonNull
    public final LinearLayout companyNameLogo;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subtitle;

    private AccountHeader(@NonNull LinearLayout rootView, @NonNull LinearLayout companyNameLogo, @NonNull ImageView companyLogo, @NonNull TextView name, @NonNull TextView subtitle) {
      this.rootView = rootView;
      this.companyNameLogo = companyNameLogo;
      this.companyLogo = companyLogo;
      this.name = name;
      this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AccountHeader bind(@NonNull View rootView) {
      LinearLayout companyNameLogo = rootView.findViewById(R.id.company_name_logo);
      ImageView companyLogo = rootView.findViewById(R.id.company_logo);
      TextView name = rootView.findViewById(R.id.name);
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      // The message is the same as at the outer levels, so a missing R.id.name here reads like a
      // missing view anywhere in the layout.
      if (companyNameLogo == null || companyLogo == null || name == null || subtitle == null) {
        throw new NullPointerException("Missing required view in discount_full_view");
      }
      return new AccountHeader((LinearLayout) rootView, companyNameLogo, companyLogo, name, subtitle);
    }
  }

  /** The company that offers the discount. */
  public static final class CompanyHeader implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This uses the same ID as AccountHeader.companyLogo. They resolve to different views because
     * each bind starts from its own header root.
     */
    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subtitle;

    private CompanyHeader(@NonNull LinearLayout rootView, @NonNull ImageView companyLogo, @NonNull TextView name, @NonNull TextView subtitle) {
      this.rootView = rootView;
      this.companyLogo = companyLogo;
      this.name = name;
      this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static CompanyHeader bind(@NonNull View rootView) {
      ImageView companyLogo = rootView.findViewById(R.id.company_logo);
      TextView name = rootView.findViewById(R.id.name);
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      // Three views are required here, one fewer than AccountHeader, since there is no
      // companyNameLogo lookup.
      if (companyLogo == null || name == null || subtitle == null) {
        throw new NullPointerException("Missing required view in discount_full_view");
      }
      // The header root must be a LinearLayout, as for AccountHeader.
      return new CompanyHeader((LinearLayout) rootView, companyLogo, name, subtitle);
    }
  }
}

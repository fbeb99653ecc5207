/*
 * Binds one row of the discount list. inflate or bind finds the card, the favorite toggle, the
 * text views and the company block by id, and returns an object whose public fields give direct
 * access to them. The company block is wrapped by the nested Company binding, whose lookups run
 * only inside that block's view. If any required view is absent, binding throws a
 * NullPointerException before any object is built, so a caller never receives a partly filled one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.ixretec.ixretec.R;

/** View binding of layout/discount_list_item.xml, a row of the discount list. */
public final class IssueFilterState implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView topCard;

  @NonNull
  public final CompoundButton favoriteButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Nested binding over the view with id company; Company.bind finds that view's own children.
   */
  @NonNull
  public final Company company;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView termsAsterisk;

  private IssueFilterState(@NonNull LinearLayout rootView, @NonNull MaterialCardView topCard, @NonNull CompoundButton favoriteButton, @NonNull TextView title, @NonNull TextView description, @NonNull Company company, @NonNull TextView newLabel, @NonNull TextView termsAsterisk) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.favoriteButton = favoriteButton;
    this.title = title;
    this.description = description;
    this.company = company;
    this.newLabel = newLabel;
    this.termsAsterisk = termsAsterisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build the row's layout params from it, but
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.discount_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterState bind(@NonNull View rootView) {
    MaterialCardView topCard = rootView.findViewById(R.id.top_card);
    CompoundButton favoriteButton = rootView.findViewById(R.id.favorite_button);
    TextView title = rootView.findViewById(R.id.title);
    TextView description = rootView.findViewById(R.id.description);
    View company = rootView.findViewById(R.id.company);
    TextView newLabel = rootView.findViewById(R.id.new_label);
    TextView termsAsterisk = rootView.findViewById(R.id.terms_asterisk);
    // All seven lookups run before this one check, so the message names the layout but not which
    // view was missing.
    if (topCard == null || favoriteButton == null || title == null || description == null || company == null || newLabel == null || termsAsterisk == null) {
      throw new NullPointerException("Missing required view in discount_list_item");
    }
    // Company.bind runs only after the check, so it always receives a non-null view. The cast
    // requires the row root to be a LinearLayout.
    return new IssueFilterState((LinearLayout) rootView, topCard, favoriteButton, title, description, Company.bind(company), newLabel, termsAsterisk);
  }

  /** The row's company: logo, name and address. */
  public static final class Company implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView address;

    private Company(@NonNull LinearLayout rootView, @NonNull ImageView companyLogo, @NonNull TextView name, @NonNull TextView address) {
      this.rootView = rootView;
      this.companyLogo = companyLogo;
      this.name = name;
      this.address = address;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Looks up the logo, name and address beneath the given company view only, not the whole row,
     * because findViewById searches just that view and its descendants.
     */
    @NonNull
    public static Company bind(@NonNull View rootView) {
      ImageView companyLogo = rootView.findViewById(R.id.company_logo);
      TextView name = rootView.findViewById(R.id.name);
      TextView address = rootView.findViewById(R.id.address);
      if (companyLogo == null || name == null || address == null) {
        throw new NullPointerException("Missing required view in discount_list_item");
      }
      return new Company((LinearLayout) rootView, companyLogo, name, address);
    }
  }
}

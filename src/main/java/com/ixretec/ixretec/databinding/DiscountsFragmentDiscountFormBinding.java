/*
 * Wraps an already inflated discount form view tree and exposes its toolbar, four text input
 * layouts, submit button and progress bar as typed fields. The static bind method builds it. It
 * looks each view up by id under the given root and fails before construction if any view is
 * absent. It then passes the found app bar to AppBarBinding.bind, so the toolbar field holds a
 * nested binding rather than a raw view. getRoot hands back the same root that bind received, cast
 * to LinearLayout.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.ixretec.ixretec.R;

/** View binding of layout/discounts_fragment_discount_form.xml. */
public final class DiscountsFragmentDiscountFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final TextInputLayout discountTitleLayout;

  @NonNull
  public final TextInputLayout discountDescriptionLayout;

  @NonNull
  public final TextInputLayout discountTermsLayout;

  @NonNull
  public final TextInputLayout discountExpireDateLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private DiscountsFragmentDiscountFormBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbar, @NonNull TextInputLayout discountTitleLayout, @NonNull TextInputLayout discountDescriptionLayout, @NonNull TextInputLayout discountTermsLayout, @NonNull TextInputLayout discountExpireDateLayout, @NonNull Button submit, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.discountTitleLayout = discountTitleLayout;
    this.discountDescriptionLayout = discountDescriptionLayout;
    this.discountTermsLayout = discountTermsLayout;
    this.discountExpireDateLayout = discountExpireDateLayout;
    this.submit = submit;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountsFragmentDiscountFormBinding bind(@NonNull View rootView) {
    // The toolbar field comes from the view with id app_bar. It stays a plain View until
    // AppBarBinding.bind wraps it below.
    View toolbar = rootView.findViewById(R.id.app_bar);
    TextInputLayout discountTitleLayout = rootView.findViewById(R.id.discount_title_layout);
    TextInputLayout discountDescriptionLayout = rootView.findViewById(R.id.discount_description_layout);
    TextInputLayout discountTermsLayout = rootView.findViewById(R.id.discount_terms_layout);
    TextInputLayout discountExpireDateLayout = rootView.findViewById(R.id.discount_expire_date_layout);
    Button submit = rootView.findViewById(R.id.submit);
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    // One missing id makes the whole bind fail with this exception, so a caller never receives a
    // binding with a null field.
    if (toolbar == null || discountTitleLayout == null || discountDescriptionLayout == null || discountTermsLayout == null || discountExpireDateLayout == null || submit == null || progressBar == null) {
      throw new NullPointerException("Missing required view in discounts_fragment_discount_form");
    }
    return new DiscountsFragmentDiscountFormBinding((LinearLayout) rootView, AppBarBinding.bind(toolbar), discountTitleLayout, discountDescriptionLayout, discountTermsLayout, discountExpireDateLayout, submit, progressBar);
  }
}

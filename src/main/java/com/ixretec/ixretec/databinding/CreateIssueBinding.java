/*
 * Binding for the issue form screen. bind casts the LinearLayout root, looks up the
 * MultiStepFormLayout by R.id.form and binds the include R.id.toolbar_layout through
 * AppBarBinding.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.ui.form.MultiStepFormLayout;

/** View binding of layout/create_issue.xml, the issue form: its app bar and the form in steps. */
public final class CreateIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStepFormLayout form;

  @NonNull
  public final AppBarBinding toolbarLayout;

  private CreateIssueBinding(@NonNull LinearLayout rootView, @NonNull MultiStepFormLayout form,
      @NonNull AppBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.form = form;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateIssueBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, bind runs no null check of its own. AppBarBinding.bind still
    // checks for the toolbar inside the include, and form is stored exactly as findViewById
    // returns it.
    return new CreateIssueBinding((LinearLayout) rootView, rootView.findViewById(R.id.form),
        AppBarBinding.bind(rootView.findViewById(R.id.toolbar_layout)));
  }
}

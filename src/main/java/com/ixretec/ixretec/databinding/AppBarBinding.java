/*
 * Binding for the shared app bar that several screen bindings here nest. bind takes the
 * AppBarLayout root and its MaterialToolbar, and the nesting bindings reach the toolbar through
 * this class.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixretec.ixretec.R;

/** View binding of layout/app_bar.xml, the screens' app bar with its toolbar. */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    // Unlike the screen bindings, this message carries the full resource name of R.id.toolbar,
    // from getResourceName.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
    }
    // rootView must be the AppBarLayout itself, or the cast throws.
    return new AppBarBinding((AppBarLayout) rootView, toolbar);
  }
}

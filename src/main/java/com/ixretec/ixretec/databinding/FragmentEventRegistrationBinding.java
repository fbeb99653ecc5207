/*
 * Wraps a layout whose root is itself a ComposeView. bind looks nothing up and checks nothing: it
 * only casts the given root, so another view type throws ClassCastException. getRoot returns that
 * same view.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_event_registration.xml, the event registration's Compose view. */
public final class FragmentEventRegistrationBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  private FragmentEventRegistrationBinding(@NonNull ComposeView composeView) {
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return composeView;
  }

  @NonNull
  public static FragmentEventRegistrationBinding bind(@NonNull View rootView) {
    return new FragmentEventRegistrationBinding((ComposeView) rootView);
  }
}

/*
 * Binding for a layout whose root is itself a ComposeView. bind only casts the root and does no
 * lookups, and composeView is the same object as getRoot().
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/chat_fragment_message_list.xml. */
public final class ChatFragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ChatFragmentMessageListBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
    // Aliasing the root lets callers use composeView like any child field.
    this.composeView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMessageListBinding bind(@NonNull View rootView) {
    return new ChatFragmentMessageListBinding((ComposeView) rootView);
  }
}

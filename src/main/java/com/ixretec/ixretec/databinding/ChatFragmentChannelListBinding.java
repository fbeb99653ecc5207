/*
 * View binding for the chat channel list: a CoordinatorLayout root with the app bar, a ComposeView
 * and a FloatingActionButton. bind looks up all three by ID and throws before building anything if
 * one is null.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixretec.ixretec.R;

/** View binding of layout/chat_fragment_channel_list.xml. */
public final class ChatFragmentChannelListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * A ComposeView, which hosts Compose UI inside this classic view layout.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FloatingActionButton fab;

  private ChatFragmentChannelListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ComposeView composeView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.composeView = composeView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentChannelListBinding bind(@NonNull View rootView) {
    View appBar = rootView.findViewById(R.id.app_bar);
    ComposeView composeView = rootView.findViewById(R.id.compose_view);
    FloatingActionButton fab = rootView.findViewById(R.id.fab);
    // The null checks run before the root cast and AppBarBinding.bind, so a missing child reports
    // this layout's message first.
    if (appBar == null || composeView == null || fab == null) {
      throw new NullPointerException("Missing required view in chat_fragment_channel_list");
    }
    // The root must be a CoordinatorLayout.
    return new ChatFragmentChannelListBinding((CoordinatorLayout) rootView, AppBarBinding.bind(appBar), composeView, fab);
  }
}

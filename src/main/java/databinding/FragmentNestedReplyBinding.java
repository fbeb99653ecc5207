/*
 * Holds typed references to the screen that shows one reply with the replies under it. Four fields
 * are nested bindings (toolbar, main reply, reply list, reply input), and two are plain views
 * (swipe refresh and scroll view). bind looks up all six views, throws if any is missing, then
 * builds the nested bindings one after another and casts the root to LinearLayout. inflate
 * inflates the layout, optionally attaches it and calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/fragment_nested_reply.xml, a reply with its replies. */
public final class FragmentNestedReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding over the included main reply view, so its child views are reached through
   * this field.
   */
  @NonNull
  public final ItemReplyBinding mainReply;

  /**
   * A nested binding for the list of replies, built from the view found under replies_layout.
   */
  @NonNull
  public final ReplyListBinding repliesLayout;

  @NonNull
  public final ReplyInputBinding replyInput;

  /**
   * The constructor is private; bind passes in bindings that it has already built.
   */
  private FragmentNestedReplyBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbarLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NestedScrollView scrollView, @NonNull ItemReplyBinding mainReply, @NonNull ReplyListBinding repliesLayout, @NonNull ReplyInputBinding replyInput) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.mainReply = mainReply;
    this.repliesLayout = repliesLayout;
    this.replyInput = replyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNestedReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nested_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNestedReplyBinding bind(@NonNull View rootView) {
    // The View suffix marks the raw lookups; each one is wrapped into its binding after the null
    // check.
    View toolbarLayoutView = rootView.findViewById(R.id.toolbar_layout);
    SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
    NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    View mainReplyView = rootView.findViewById(R.id.main_reply);
    View repliesLayoutView = rootView.findViewById(R.id.replies_layout);
    View replyInputView = rootView.findViewById(R.id.reply_input);
    // All six lookups are checked before any nested bind runs, so a missing id fails here with
    // this message, which does not name the view.
    if (toolbarLayoutView == null || swipeRefresh == null || scrollView == null || mainReplyView == null || repliesLayoutView == null || replyInputView == null) {
      throw new NullPointerException("Missing required view in fragment_nested_reply");
    }
    // The nested bindings are built in order: toolbar, main reply, replies, input.
    AppBarBinding toolbarLayout = AppBarBinding.bind(toolbarLayoutView);
    ItemReplyBinding mainReply = ItemReplyBinding.bind(mainReplyView);
    ReplyListBinding repliesLayout = ReplyListBinding.bind(repliesLayoutView);
    ReplyInputBinding replyInput = ReplyInputBinding.bind(replyInputView);
    return new FragmentNestedReplyBinding((LinearLayout) rootView, toolbarLayout, swipeRefresh, scrollView, mainReply, repliesLayout, replyInput);
  }
}

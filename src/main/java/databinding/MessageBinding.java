/*
 * Binds the screen that shows one message and its replies. inflate builds the tree, and bind finds
 * the app bar, the refresh and scroll containers, the message's text views, the attachments
 * container, the delete and register buttons, and the reply list and reply input. Three of these
 * parts are wrapped in their own bindings (AppBarBinding, ReplyListBinding and ReplyInputBinding),
 * so callers reach their children through those objects. bind checks all twelve lookups before it
 * creates any nested binding, and throws a NullPointerException if one is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/message.xml, a message with its replies. */
public final class MessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final LinearLayout attachments;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button registerButton;

  /**
   * Built from the view with id reply_list; the children of that part are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ReplyListBinding replyList;

  @NonNull
  public final ReplyInputBinding replyInput;

  private MessageBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView, @NonNull TextView textTitle, @NonNull TextView textAuthor, @NonNull TextView textDate, @NonNull TextView textContent, @NonNull LinearLayout attachments, @NonNull Button deleteButton, @NonNull Button registerButton, @NonNull ReplyListBinding replyList, @NonNull ReplyInputBinding replyInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.textTitle = textTitle;
    this.textAuthor = textAuthor;
    this.textDate = textDate;
    this.textContent = textContent;
    this.attachments = attachments;
    this.deleteButton = deleteButton;
    this.registerButton = registerButton;
    this.replyList = replyList;
    this.replyInput = replyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the tree when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // The app bar, reply list and reply input are first fetched as plain views, so that the null
    // check below covers them before they are handed to their own bind methods.
    View appBarView = rootView.findViewById(R.id.app_bar);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    TextView textTitle = rootView.findViewById(R.id.text_title);
    TextView textAuthor = rootView.findViewById(R.id.text_author);
    TextView textDate = rootView.findViewById(R.id.text_date);
    TextView textContent = rootView.findViewById(R.id.text_content);
    LinearLayout attachments = rootView.findViewById(R.id.attachments);
    Button deleteButton = rootView.findViewById(R.id.delete_button);
    Button registerButton = rootView.findViewById(R.id.register_button);
    View replyListView = rootView.findViewById(R.id.reply_list);
    View replyInputView = rootView.findViewById(R.id.reply_input);
    if (appBarView == null || swipeRefreshLayout == null || scrollView == null || textTitle == null || textAuthor == null || textDate == null || textContent == null || attachments == null || deleteButton == null || registerButton == null || replyListView == null || replyInputView == null) {
      throw new NullPointerException("Missing required view in message");
    }
    // The nested bindings are created only after every lookup has passed, so none of their bind
    // methods is called with a null view.
    AppBarBinding appBar = AppBarBinding.bind(appBarView);
    ReplyListBinding replyList = ReplyListBinding.bind(replyListView);
    ReplyInputBinding replyInput = ReplyInputBinding.bind(replyInputView);
    // The root must be a LinearLayout for this cast to succeed.
    return new MessageBinding((LinearLayout) rootView, appBar, swipeRefreshLayout, scrollView, textTitle, textAuthor, textDate, textContent, attachments, deleteButton, registerButton, replyList, replyInput);
  }
}

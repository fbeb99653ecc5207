/*
 * Holds typed references to the views of the discount submission screen. Three of its fields are
 * themselves bindings: the app bar, the reply list and the reply input. They are built by running
 * their own bind on the included view. bind looks up fifteen ids, throws if any is missing, and
 * only then builds the nested bindings and the instance. inflate inflates the layout, optionally
 * attaches it and defers to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/discount_submission.xml. */
public final class DiscountSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar view; it is built from the view found under app_bar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout rowCreatedBy;

  @NonNull
  public final TextView presentedString;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout termsRow;

  @NonNull
  public final TextView terms;

  /**
   * A nested binding for the included reply list; its root is the view found under reply_list.
   */
  @NonNull
  public final ReplyListBinding replyList;

  @NonNull
  public final ReplyInputBinding replyInput;

  /**
   * The constructor is private, so bind is the only way in and every field is checked before it
   * runs.
   */
  private DiscountSubmissionBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView, @NonNull LinearLayout parentLayout, @NonNull TextView header, @NonNull LinearLayout rowCreatedBy, @NonNull TextView presentedString, @NonNull TextView date, @NonNull TextView expiration, @NonNull TextView status, @NonNull TextView body, @NonNull LinearLayout termsRow, @NonNull TextView terms, @NonNull ReplyListBinding replyList, @NonNull ReplyInputBinding replyInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.parentLayout = parentLayout;
    this.header = header;
    this.rowCreatedBy = rowCreatedBy;
    this.presentedString = presentedString;
    this.date = date;
    this.expiration = expiration;
    this.status = status;
    this.body = body;
    this.termsRow = termsRow;
    this.terms = terms;
    this.replyList = replyList;
    this.replyInput = replyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountSubmissionBinding bind(@NonNull View rootView) {
    // The three included layouts are looked up as plain Views because they are wrapped by their
    // own bindings further down.
    View appBar = rootView.findViewById(R.id.app_bar);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    LinearLayout parentLayout = rootView.findViewById(R.id.parent_layout);
    TextView header = rootView.findViewById(R.id.header);
    LinearLayout rowCreatedBy = rootView.findViewById(R.id.row_created_by);
    TextView presentedString = rootView.findViewById(R.id.presented_string);
    TextView date = rootView.findViewById(R.id.date);
    TextView expiration = rootView.findViewById(R.id.expiration);
    TextView status = rootView.findViewById(R.id.status);
    TextView body = rootView.findViewById(R.id.body);
    LinearLayout termsRow = rootView.findViewById(R.id.terms_row);
    TextView terms = rootView.findViewById(R.id.terms);
    View replyList = rootView.findViewById(R.id.reply_list);
    View replyInput = rootView.findViewById(R.id.reply_input);
    // Every lookup is checked before any nested binding is built, so a missing id fails here with
    // this one message. The message does not name which view is missing.
    if (appBar == null || swipeRefreshLayout == null || scrollView == null || parentLayout == null || header == null || rowCreatedBy == null || presentedString == null || date == null || expiration == null || status == null || body == null || termsRow == null || terms == null || replyList == null || replyInput == null) {
      throw new NullPointerException("Missing required view in discount_submission");
    }
    // Casts the root to LinearLayout, then builds the app bar, reply list and reply input bindings
    // from their included views, in argument order.
    return new DiscountSubmissionBinding((LinearLayout) rootView, AppBarBinding.bind(appBar), swipeRefreshLayout, scrollView, parentLayout, header, rowCreatedBy, presentedString, date, expiration, status, body, termsRow, terms, ReplyListBinding.bind(replyList), ReplyInputBinding.bind(replyInput));
  }
}

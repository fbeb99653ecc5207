/*
 * Wraps an existing reply list view: a LinearLayout root with a title and the RecyclerView of
 * replies. bind finds both by id and throws if either is missing before casting the root, so a
 * built binding always has both fields set.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/reply_list.xml, a screen's replies. */
public final class ReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyListTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ReplyListBinding(@NonNull LinearLayout rootView, @NonNull TextView replyListTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.replyListTitle = replyListTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyListBinding bind(@NonNull View rootView) {
    TextView replyListTitle = rootView.findViewById(R.id.reply_list_title);
    // The field is called recyclerView but the id looked up is replies_recycler; renaming the id
    // in the layout means changing this line.
    RecyclerView recyclerView = rootView.findViewById(R.id.replies_recycler);
    // A single check, so the message names the layout but not which of the two ids it lacked.
    if (replyListTitle == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in reply_list");
    }
    return new ReplyListBinding((LinearLayout) rootView, replyListTitle, recyclerView);
  }
}

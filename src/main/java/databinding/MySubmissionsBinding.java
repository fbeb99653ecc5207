/*
 * Binds the submissions screen, whose root is itself the SwipeRefreshLayout. bind casts the view,
 * and the private constructor finds the two lists, the input group, the empty-state ComposeView
 * and three buttons by id. Callers use inflate or bind and then the public fields; getRoot()
 * returns the same object as swipeRefreshLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/my_submissions.xml. */
public final class MySubmissionsBinding implements ViewBinding {
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView waitingForUserRecycler;
  @NonNull public final RecyclerView historyRecycler;
  /**
   * Typed as a plain View, so only generic View members are available through this field.
   */
  @NonNull public final View submissionsInputGroup;
  @NonNull public final ComposeView emptyStateView;
  @NonNull public final Button newSubmissionButton;
  @NonNull public final Button seeAllButton;
  @NonNull public final Button manageSubmissionsButton;

  /**
   * All lookups and the null check run in the constructor, so the exception escapes before the
   * object is returned and no binding with missing views exists.
   */
  private MySubmissionsBinding(@NonNull SwipeRefreshLayout root) {
    swipeRefreshLayout = root;
    waitingForUserRecycler = root.findViewById(R.id.waiting_for_user_recycler);
    historyRecycler = root.findViewById(R.id.history_recycler);
    submissionsInputGroup = root.findViewById(R.id.submissions_input_group);
    emptyStateView = root.findViewById(R.id.empty_state_view);
    newSubmissionButton = root.findViewById(R.id.new_submission_button);
    seeAllButton = root.findViewById(R.id.see_all_button);
    manageSubmissionsButton = root.findViewById(R.id.manage_submissions_button);
    if (waitingForUserRecycler == null || historyRecycler == null || submissionsInputGroup == null || emptyStateView == null
        || newSubmissionButton == null || seeAllButton == null || manageSubmissionsButton == null) {
      throw new NullPointerException("Missing required view in my_submissions");
    }
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return swipeRefreshLayout;
  }

  @NonNull
  public static MySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the tree when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.my_submissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubmissionsBinding bind(@NonNull View rootView) {
    return new MySubmissionsBinding((SwipeRefreshLayout) rootView);
  }
}

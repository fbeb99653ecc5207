/*
 * Binds the member list screen. inflate builds the tree, and bind finds the ComposeView for the
 * empty state, the RecyclerView and the swipe-to-refresh container by id, then wraps them with the
 * FrameLayout root. The empty-state view shows only whatever Compose content a caller sets on it,
 * and bind throws if any of the three views is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/member_list.xml. */
public final class MemberListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private MemberListBinding(@NonNull FrameLayout rootView, @NonNull ComposeView emptyStateView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the tree when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListBinding bind(@NonNull View rootView) {
    ComposeView emptyStateView = rootView.findViewById(R.id.empty_state_view);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    if (emptyStateView == null || recyclerView == null || swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view in member_list");
    }
    // The cast requires the layout's root to be a FrameLayout; the children may sit at any depth
    // below it.
    return new MemberListBinding((FrameLayout) rootView, emptyStateView, recyclerView, swipeRefreshLayout);
  }
}

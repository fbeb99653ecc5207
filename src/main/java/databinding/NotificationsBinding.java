/*
 * Binds the notifications screen. inflate builds the tree, and bind finds the empty-state
 * ComposeView, the RecyclerView, the swipe-to-refresh container and the app bar by id, then wraps
 * them with the LinearLayout root. The app bar is handed to AppBarBinding, so its own children are
 * reached through the toolbar field. bind throws if any of the four views is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/notifications.xml; toolbar is its app bar (notifications_app_bar). */
public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarBinding toolbar;

  private NotificationsBinding(@NonNull LinearLayout rootView, @NonNull ComposeView emptyStateView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the tree when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    ComposeView emptyStateView = rootView.findViewById(R.id.empty_state_view);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    View toolbar = rootView.findViewById(R.id.notifications_app_bar);
    // Each lookup runs first, and AppBarBinding.bind is reached only after this check, so it never
    // gets a null view.
    if (emptyStateView == null || recyclerView == null || swipeRefreshLayout == null || toolbar == null) {
      throw new NullPointerException("Missing required view in notifications");
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new NotificationsBinding((LinearLayout) rootView, emptyStateView, recyclerView,
        swipeRefreshLayout, AppBarBinding.bind(toolbar));
  }
}

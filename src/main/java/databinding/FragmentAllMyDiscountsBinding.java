/*
 * Holds typed references to a swipe-refresh container, a recycler and a Compose view from the
 * fragment_all_services layout, whose root is a FrameLayout. inflate inflates that layout,
 * attaches it only on request and calls bind. bind finds the three views, throws if any is
 * missing, and casts the root.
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

/** View binding of layout/fragment_all_services.xml, the submitted discounts. */
public final class FragmentAllMyDiscountsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView discountsRecycler;

  /**
   * A ComposeView host, so its content is set from Compose code rather than from XML.
   */
  @NonNull
  public final ComposeView emptyStateView;

  /**
   * The constructor is private, so instances come only from bind, with every view present.
   */
  private FragmentAllMyDiscountsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView discountsRecycler, @NonNull ComposeView emptyStateView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.discountsRecycler = discountsRecycler;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMyDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated here is fragment_all_services. Inflated unattached, it is added by hand
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMyDiscountsBinding bind(@NonNull View rootView) {
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    RecyclerView discountsRecycler = rootView.findViewById(R.id.discounts_recycler);
    ComposeView emptyStateView = rootView.findViewById(R.id.empty_state_view);
    // All three views are required; the message does not say which one is missing.
    if (swipeRefreshLayout == null || discountsRecycler == null || emptyStateView == null) {
      throw new NullPointerException("Missing required view in fragment_all_services");
    }
    // A root that is not a FrameLayout fails this cast.
    return new FragmentAllMyDiscountsBinding((FrameLayout) rootView, swipeRefreshLayout, discountsRecycler, emptyStateView);
  }
}

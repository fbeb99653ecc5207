/*
 * Holds typed references to the submissions screen: an app bar binding, a swipe-refresh container,
 * a recycler and a Compose view. Unlike the other bindings, the lookups happen in the private
 * constructor, and bind only casts the root and constructs. inflate inflates the layout, attaches
 * it only on request and calls bind. Any missing view makes construction throw, so no half-filled
 * binding is returned.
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

/** View binding of layout/fragment_submissions.xml. */
public final class FragmentSubmissionsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Wraps the view found under submissions_app_bar, not under app_bar.
   */
  @NonNull public final AppBarBinding toolbar;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView bookingsRecycler;
  @NonNull public final ComposeView emptyStateView;

  /**
   * The final fields are assigned inside the constructor. If the null check throws, construction
   * is abandoned before toolbar is ever set.
   */
  private FragmentSubmissionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    View appBar = rootView.findViewById(R.id.submissions_app_bar);
    swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    bookingsRecycler = rootView.findViewById(R.id.bookings_recycler);
    emptyStateView = rootView.findViewById(R.id.empty_state_view);
    if (appBar == null || swipeRefreshLayout == null || bookingsRecycler == null || emptyStateView == null) {
      throw new NullPointerException("Missing required view in fragment_submissions");
    }
    // The app bar is wrapped only after all four lookups have passed the check.
    toolbar = AppBarBinding.bind(appBar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_submissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast, before any lookup is made.
    return new FragmentSubmissionsBinding((LinearLayout) rootView);
  }
}

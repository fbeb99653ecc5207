/*
 * Holds typed references to the warnings screen's root LinearLayout, its app bar, its list and its
 * swipe-to-refresh container, all found once when the layout is inflated. Callers use inflate,
 * then read the public fields and take getRoot() to place the view themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/fragment_warnings.xml; includedToolbar is its app bar. */
public final class FragmentWarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding includedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentWarningsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding includedToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the returned tree stands alone
    // until a caller adds getRoot() somewhere. The root is cast to LinearLayout, so a layout with
    // another root type throws ClassCastException here.
    View root = inflater.inflate(R.layout.fragment_warnings, null, false);
    return new FragmentWarningsBinding((LinearLayout) root, AppBarBinding.bind(root.findViewById(R.id.included_toolbar)),
        root.findViewById(R.id.recycler_view), root.findViewById(R.id.swipe_refresh_layout));
  }
}

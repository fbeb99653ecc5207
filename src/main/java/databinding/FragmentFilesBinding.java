/*
 * Holds typed references to the files screen: an app bar binding, a recycler and a swipe-refresh
 * container. inflate inflates the layout, attaches it only on request and calls bind. bind finds
 * the three views, throws if any is missing, wraps the app bar view in its own binding and casts
 * the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/fragment_files.xml. */
public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included app bar, built in bind from the view found under appbar.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private FragmentFilesBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Looked up as a plain View because AppBarBinding.bind wraps it below.
    View appbar = rootView.findViewById(R.id.appbar);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    // All three are required; the exception does not say which one is absent.
    if (appbar == null || recyclerView == null || swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view in fragment_files");
    }
    // The app bar binding is built only after the null check has passed.
    return new FragmentFilesBinding((LinearLayout) rootView, AppBarBinding.bind(appbar), recyclerView,
        swipeRefreshLayout);
  }
}

/*
 * Binds the service layout, whose root is a FrameLayout. bind gathers six child views by id and
 * throws if any is absent. Only then does it construct the binding through the private
 * constructor, so every public field is non-null for the binding's life. inflate creates the tree
 * detached, attaches it when asked and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixretec.ixretec.R;

/** View binding of layout/service.xml. */
public final class ServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar companyToolbar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View transitionView;

  /**
   * Private, so bindings come only from bind, which has already checked each argument for null.
   */
  private ServiceBinding(@NonNull FrameLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Toolbar companyToolbar, @NonNull ImageView coverImage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View transitionView) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.companyToolbar = companyToolbar;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transitionView = transitionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent's layout params apply without attaching; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole tree under rootView and takes the first match, so each id
    // must be unique within the layout.
    CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
    Toolbar companyToolbar = rootView.findViewById(R.id.company_toolbar);
    ImageView coverImage = rootView.findViewById(R.id.cover_image);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    View transitionView = rootView.findViewById(R.id.transition_view);
    // One combined check; the message names the layout but not which of the six ids was missing,
    // so the layout file has to be compared by hand.
    if (collapsingToolbar == null || companyToolbar == null || coverImage == null || recyclerView == null
        || swipeRefreshLayout == null || transitionView == null) {
      throw new NullPointerException("Missing required view in service");
    }
    // transitionView is typed only as View, so any view swapped into that position would still
    // compile; keep this argument order in step with the constructor's parameters.
    return new ServiceBinding((FrameLayout) rootView, collapsingToolbar, companyToolbar, coverImage,
        recyclerView, swipeRefreshLayout, transitionView);
  }
}

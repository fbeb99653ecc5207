/*
 * Wraps the inflated discount list layout as public final fields: a search view, a
 * SwipeRefreshLayout, a RecyclerView and a ComposeView for the empty state. Unlike the other
 * bindings here, it has no nested app bar binding. So bind only looks up the four views by id,
 * rejects the tree if any is absent, and casts the root to LinearLayout.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/discounts_recycler_layout.xml. */
public final class DiscountsRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView emptyStateView;

  private DiscountsRecyclerLayoutBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ComposeView emptyStateView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the root and its descendants, so the four views may sit at any depth
   * below the LinearLayout.
   */
  @NonNull
  public static DiscountsRecyclerLayoutBinding bind(@NonNull View rootView) {
    SearchView searchView = rootView.findViewById(R.id.search_view);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    ComposeView emptyStateView = rootView.findViewById(R.id.empty_state_view);
    // A missing view stops the bind with a NullPointerException naming the layout rather than the
    // view.
    if (searchView == null || swipeRefreshLayout == null || recyclerView == null || emptyStateView == null) {
      throw new NullPointerException("Missing required view in discounts_recycler_layout");
    }
    return new DiscountsRecyclerLayoutBinding((LinearLayout) rootView, searchView, swipeRefreshLayout, recyclerView, emptyStateView);
  }
}

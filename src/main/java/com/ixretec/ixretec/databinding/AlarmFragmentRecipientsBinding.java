/*
 * View binding for the alarm recipients screen. Under a LinearLayout root it holds the app bar, a
 * ProgressBar, two RecyclerViews and an AppCompat SearchView. bind resolves them all by ID, throws
 * if any is missing, and binds the app bar through AppBarBinding.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/alarm_fragment_recipients.xml. */
public final class AlarmFragmentRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppBarBinding found by R.id.app_bar, so the MaterialToolbar itself is toolbar.toolbar.
   */
  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView and searchRecyclerView are separate views under separate IDs, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; a framework one
   * under R.id.search_view fails the assignment with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private AlarmFragmentRecipientsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbar, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView searchRecyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentRecipientsBinding bind(@NonNull View rootView) {
    View toolbar = rootView.findViewById(R.id.app_bar);
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    RecyclerView searchRecyclerView = rootView.findViewById(R.id.search_recycler_view);
    SearchView searchView = rootView.findViewById(R.id.search_view);
    if (toolbar == null || progressBar == null || recyclerView == null || searchRecyclerView == null || searchView == null) {
      throw new NullPointerException("Missing required view in alarm_fragment_recipients");
    }
    return new AlarmFragmentRecipientsBinding((LinearLayout) rootView, AppBarBinding.bind(toolbar), progressBar, recyclerView, searchRecyclerView, searchView);
  }
}

/*
 * Wraps the inflated contacts section: an app bar, a content LinearLayout, a favorites
 * RecyclerView, a members TabLayout with its ViewPager2, and a FrameLayout named searchFragment.
 * bind looks up all six views by id under the root. If any is absent, it throws a
 * NullPointerException naming the layout. Otherwise it wraps the app bar in an AppBarBinding and
 * casts the root to LinearLayout.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixretec.ixretec.R;

/** View binding of layout/fragment_section_contacts.xml. */
public final class FragmentSectionContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * A LinearLayout found by id inside the root, distinct from the root itself, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final TabLayout membersTabs;

  @NonNull
  public final ViewPager2 membersTabsPager;

  @NonNull
  public final FrameLayout searchFragment;

  /**
   * Reached only through bind, after every argument has been checked for null.
   */
  private FragmentSectionContactsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout content, @NonNull RecyclerView favoritesList, @NonNull TabLayout membersTabs,
      @NonNull ViewPager2 membersTabsPager, @NonNull FrameLayout searchFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.favoritesList = favoritesList;
    this.membersTabs = membersTabs;
    this.membersTabsPager = membersTabsPager;
    this.searchFragment = searchFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All six lookups run before the null check, so the exception names only the layout, not which
   * view was missing.
   */
  @NonNull
  public static FragmentSectionContactsBinding bind(@NonNull View rootView) {
    View appBar = rootView.findViewById(R.id.app_bar);
    LinearLayout content = rootView.findViewById(R.id.content);
    RecyclerView favoritesList = rootView.findViewById(R.id.favorites_list);
    TabLayout membersTabs = rootView.findViewById(R.id.members_tabs);
    ViewPager2 membersTabsPager = rootView.findViewById(R.id.members_tabs_pager);
    FrameLayout searchFragment = rootView.findViewById(R.id.search_fragment);
    if (appBar == null || content == null || favoritesList == null || membersTabs == null
        || membersTabsPager == null || searchFragment == null) {
      throw new NullPointerException("Missing required view in fragment_section_contacts");
    }
    return new FragmentSectionContactsBinding((LinearLayout) rootView, AppBarBinding.bind(appBar), content,
        favoritesList, membersTabs, membersTabsPager, searchFragment);
  }
}

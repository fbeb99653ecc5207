/*
 * Wraps the inflated discounts home screen as typed fields: a CoordinatorLayout root holding an
 * app bar, a TabLayout, a ViewPager2 and a floating add button. bind finds each child by id under
 * the root and throws before building anything if one is missing. It then wraps the app bar in its
 * own AppBarBinding.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixretec.ixretec.R;

/** View binding of layout/discounts_home.xml. */
public final class DiscountsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TabLayout discountsTabs;

  @NonNull
  public final ViewPager2 discountsTabViewpager;

  @NonNull
  public final FloatingActionButton fabAddDiscount;

  private DiscountsHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar, @NonNull TabLayout discountsTabs, @NonNull ViewPager2 discountsTabViewpager, @NonNull FloatingActionButton fabAddDiscount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.discountsTabs = discountsTabs;
    this.discountsTabViewpager = discountsTabViewpager;
    this.fabAddDiscount = fabAddDiscount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must itself be the CoordinatorLayout. It is cast, not searched for, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  public static DiscountsHomeBinding bind(@NonNull View rootView) {
    View appBar = rootView.findViewById(R.id.app_bar);
    TabLayout discountsTabs = rootView.findViewById(R.id.discounts_tabs);
    ViewPager2 discountsTabViewpager = rootView.findViewById(R.id.discounts_tab_viewpager);
    FloatingActionButton fabAddDiscount = rootView.findViewById(R.id.fab_add_discount);
    // All four lookups are checked before AppBarBinding.bind runs, so a missing view is reported
    // here with the layout name.
    if (appBar == null || discountsTabs == null || discountsTabViewpager == null || fabAddDiscount == null) {
      throw new NullPointerException("Missing required view in discounts_home");
    }
    return new DiscountsHomeBinding((CoordinatorLayout) rootView, AppBarBinding.bind(appBar), discountsTabs, discountsTabViewpager, fabAddDiscount);
  }
}

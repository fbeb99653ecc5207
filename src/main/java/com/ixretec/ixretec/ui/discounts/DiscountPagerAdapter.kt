/*
 * Builds the pages for a ViewPager2: two discount lists, "all" and "favorites", and a third page
 * only when creation is allowed.
 */
package com.ixretec.ixretec.ui.discounts

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiscountPagerAdapter(fragment: Fragment, private val canCreateDiscount: Boolean) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DiscountListFragment.newInstance("all")
            1 -> DiscountListFragment.newInstance("favorites")
            else -> AllMyDiscountsFragment()
        }
    }

    override fun getItemCount(): Int {
        // With two pages only positions 0 and 1 are requested.
        return if (canCreateDiscount) 3 else 2
    }

}

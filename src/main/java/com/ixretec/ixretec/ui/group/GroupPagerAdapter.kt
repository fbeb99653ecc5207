/*
 * Builds the tab pages for a group from a QuickList, deciding at construction which pages exist.
 * Whenever ViewPager2 asks for a position, a stateless factory object creates a fresh fragment.
 */
package com.ixretec.ixretec.ui.group

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixretec.ixretec.api.model.QuickList

internal class GroupPagerAdapter(fragment: Fragment, quickList: QuickList) : FragmentStateAdapter(fragment) {
    private val pageFactories = mutableListOf<() -> Fragment>()

    init {
        // A page is added only when its count is non-null, so positions shift: with no company
        // count but a household count, position 0 is EntitiesListFragment and position 1 is
        // PeopleListFragment. The accounts page is always added, and always last.
        if (quickList.entityCounts?.company != null) {
            pageFactories.add(CompanyPageFactory)
        }
        if (quickList.entityCounts?.household != null) {
            pageFactories.add(HouseholdPageFactory)
        }
        pageFactories.add(AccountsPageFactory)
    }

    override fun getItemCount() = pageFactories.size

    override fun createFragment(position: Int) = pageFactories[position].invoke()

    private object CompanyPageFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return MembersListFragment()
        }
    }

    private object HouseholdPageFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return EntitiesListFragment()
        }
    }

    private object AccountsPageFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return PeopleListFragment()
        }
    }
}

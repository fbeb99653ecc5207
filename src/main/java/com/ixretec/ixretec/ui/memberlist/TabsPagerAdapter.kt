package com.ixretec.ixretec.ui.memberlist

import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixretec.ixretec.adapter.ProfileListItem
import kotlinx.coroutines.flow.Flow

/**
 * The member list's tabs, a page per member page type of the community: "account" lists its
 * people, "household" its households, and "company" (or any other type) its companies.
 */
class TabsPagerAdapter(fragment: Fragment, private val tabs: List<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        "account" -> MemberPeopleFragment()
        "household" -> MemberHouseholdsFragment()
        else -> MemberCompaniesFragment()
    }
}

class MemberCompaniesFragment : MemberListBaseFragment() {
    override fun createListSelector(): (MemberListViewModel) -> Flow<PagingData<ProfileListItem>> = { it.getCompanyResults() }
}

class MemberPeopleFragment : MemberListBaseFragment() {
    override fun createListSelector(): (MemberListViewModel) -> Flow<PagingData<ProfileListItem>> = { it.getPeopleResults() }
}

class MemberHouseholdsFragment : MemberListBaseFragment() {
    override fun createListSelector(): (MemberListViewModel) -> Flow<PagingData<ProfileListItem>> = { it.getHouseholdResults() }
}

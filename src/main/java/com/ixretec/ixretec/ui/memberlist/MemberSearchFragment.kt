package com.ixretec.ixretec.ui.memberlist

import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import kotlinx.coroutines.flow.Flow

/** The member list's search results (companies and people) for the submitted query. */
class MemberSearchFragment : MemberListBaseFragment() {
    override fun createListSelector(): (MemberListViewModel) -> Flow<PagingData<ProfileListItem>> = { it.getMemberResults() }
}

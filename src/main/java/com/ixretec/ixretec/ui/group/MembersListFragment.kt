/*
 * Selects GroupViewModel's companies paging flow as the list source for the inherited members-list
 * fragment behaviour.
 */
package com.ixretec.ixretec.ui.group

import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint(GroupListFragment::class)
class MembersListFragment : MembersListBaseFragment() {
    override fun createListSelector(): (model: GroupViewModel) -> Flow<PagingData<ProfileListItem>> =
        { it.companies }
}

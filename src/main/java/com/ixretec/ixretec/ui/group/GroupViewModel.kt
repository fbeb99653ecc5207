/*
 * Holds the current group query and derives from it the quick list details and three paged member
 * searches, for companies, households and accounts. updateQuery writes a GroupQuery into a state
 * flow, and each derived stream follows the newest value; nothing loads until the first complete
 * query arrives.
 */
package com.ixretec.ixretec.ui.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.MembersRepository
import app.repository.MembersRepository.MemberListQuery
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GroupViewModel @Inject constructor(
    private val memberRepo: MembersRepository,
) : ViewModel() {

    /**
     * Starts as null. StateFlow skips values equal to the current one, so repeating updateQuery
     * with the same ids and flag emits nothing, while changing reload from false to true emits
     * again.
     */
    private val queryState = MutableStateFlow<GroupQuery?>(null)
    private val queryFlow: Flow<GroupQuery> = queryState.filterNotNull()

    val quickList: LiveData<Resource<QuickList>?> =
        queryFlow.asLiveData(viewModelScope.coroutineContext).switchMap { query ->
            memberRepo.getQuickList(query.communityId, query.quicklistId, query.reload)
        }

    private val companiesResults: Flow<PagingData<ProfileListItem>> =
        queryFlow.flatMapLatest { query ->
            memberRepo.searchMembers(
                MemberListQuery(
                    communityId = query.communityId,
                    type = SearchResponseType.COMPANIES,
                    query = mapOf("wg" to query.quicklistId)
                )
            )
        }.cachedIn(viewModelScope)

    private val householdResults: Flow<PagingData<ProfileListItem>> =
        queryFlow.flatMapLatest { query ->
            memberRepo.searchMembers(
                MemberListQuery(
                    communityId = query.communityId,
                    type = SearchResponseType.HOUSEHOLD,
                    query = mapOf("wg" to query.quicklistId)
                )
            )
        }.cachedIn(viewModelScope)

    private val accountsResults: Flow<PagingData<ProfileListItem>> =
        queryFlow.flatMapLatest { query ->
            memberRepo.searchMembers(
                MemberListQuery(
                    communityId = query.communityId,
                    type = SearchResponseType.ACCOUNTS,
                    query = mapOf("wg" to query.quicklistId)
                )
            )
        }.cachedIn(viewModelScope)


    /**
     * Each getter hands back the same cached flow instead of starting a new search.
     */
    val companies: Flow<PagingData<ProfileListItem>> get() = companiesResults

    val households: Flow<PagingData<ProfileListItem>> get() = householdResults

    val accounts: Flow<PagingData<ProfileListItem>> get() = accountsResults

    fun updateQuery(communityId: String?, quicklistId: String?, reload: Boolean) {
        // When either id is null, the call is ignored and the earlier query stays in place.
        if (communityId == null || quicklistId == null) return
        val query = GroupQuery(
            quicklistId = quicklistId,
            communityId = communityId,
            reload = reload
        )
        queryState.value = query
    }
}

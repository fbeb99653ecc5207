/*
 * Exposes the member-list data for the current community as flows: paged people, company and
 * household lists, quick lists, member page types and a searchable member list. Every stream
 * starts from the non-null community flow, so nothing emits until a community is known. When the
 * community changes, flatMapLatest cancels the previous community's stream. Paging streams are
 * cached in viewModelScope so they survive configuration changes and can be collected more than
 * once. Search is driven by setQuery, which writes queryState, which then feeds the combined query
 * flow.
 */
package com.ixretec.ixretec.ui.memberlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.AccountRepository
import app.repository.IssueRepository
import app.repository.MembersRepository
import com.ixretec.ixretec.api.model.SearchResponseType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MemberListViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val membersRepository: MembersRepository,
    private val issueRepo: IssueRepository
) : ViewModel() {
    private val communityFlow = accountRepository.communityFlow().filterNotNull()

    /**
     * Exposed as LiveData, and a community whose metadata is null or has no page types yields an
     * empty list.
     */
    private val memberPageTypes =
        communityFlow.map { community -> community.communityMetaData?.memberPageTypes.orEmpty() }
            .asLiveData(viewModelScope.coroutineContext)

    private val companyResults = communityFlow
        .flatMapLatest { community ->
            membersRepository.getEntityMembers(community.id, SearchResponseType.COMPANIES)
        }.cachedIn(viewModelScope)

    private val householdResults = communityFlow
        .flatMapLatest { community ->
            membersRepository.getEntityMembers(community.id, SearchResponseType.HOUSEHOLD)
        }.cachedIn(viewModelScope)

    private val peopleResults = communityFlow
        .flatMapLatest { community ->
            membersRepository.getAccountMembers(community.id)
        }.cachedIn(viewModelScope)

    private val queryState = MutableStateFlow<String?>(null)

    /**
     * Emits again when either the community or the query changes, and distinctUntilChanged drops
     * repeats, so setting the same text twice does not start a second search.
     */
    private var listQueryFlow = combine(
        communityFlow,
        queryState
    ) { community, query -> MembersRepository.MemberListQuery(community.id, SearchResponseType.BOTH, query?.let { mapOf("q" to it) }) }.distinctUntilChanged()

    private val isRefreshing = MutableStateFlow(true)

    // Only search once a non-empty query has been entered
    private val memberResults = listQueryFlow.filter { it.query?.get("q")?.isNotEmpty() == true }.flatMapLatest { listQuery ->
        membersRepository.searchMembers(listQuery)
    }.cachedIn(viewModelScope)

    private val quickLists = communityFlow.flatMapLatest { community ->
        membersRepository.getQuickLists(community.id)
    }

    fun getPeopleResults() = peopleResults

    fun getCompanyResults() = companyResults

    fun getQuickLists() = quickLists

    fun getHouseholdResults() = householdResults

    fun getQueryState() = queryState

    fun getMemberResults() = memberResults

    fun getMemberPageTypes() = memberPageTypes

    /**
     * Reads the community once at call time, and if there is none the coroutine returns without
     * updating anything.
     */
    fun refresh() {
        viewModelScope.launch {
            membersRepository.updateFavoriteGroups(accountRepository.getCommunity()?.id ?: return@launch)
        }
    }

    /**
     * A null or empty name is filtered out before searching, so collectors of the member results
     * keep the last page they received.
     */
    fun setQuery(name: String?) {
        queryState.value = name
    }
}

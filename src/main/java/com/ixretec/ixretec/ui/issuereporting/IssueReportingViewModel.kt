/*
 * Exposes the issue screen's state. Stored filters from the DataStore and the active community are
 * joined into one query that feeds two paged searches. applyFilters writes new filters back to the
 * store, so each change returns through filtersState as a fresh query. Service, permission, filter
 * count and account are exposed as LiveData.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.IssueFilters
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.storage.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository.AccountRepository
import app.repository.IssueQuery
import app.repository.IssueRepository
import app.repository.ServicesRepository

/**
 * ViewModel for the issue reporting list. The community flow drives both the issue list and the
 * per-community service lookup so the UI stays scoped to the active community.
 */
class IssueReportingViewModel(
    private val serviceRepo: ServicesRepository,
    private val accountRepository: AccountRepository,
    private val issueRepo: IssueRepository,
    private val dataStore: DataStore<UserPreferences>
) : ViewModel() {

    /**
     * Null emissions are dropped, so the service lookup and the searches wait until a community
     * exists.
     */
    private val communityFlow: Flow<com.ixretec.ixretec.api.model.CommunityEntity> =
        accountRepository.communityFlow().filterNotNull()

    /**
     * Loads the issue-reporting service of the current community.
     */
    val serviceState: LiveData<Resource<Service>> =
        communityFlow.asLiveData(viewModelScope.coroutineContext)
            .switchMap { community ->
                serviceRepo.loadServiceByType(community.id, IxretecService.ISSUEREPORTING, false)
            }

    /**
     * The result is false while data is null or lacks the permission, for example during loading
     * or on error.
     */
    val canCreateIssue: LiveData<Boolean> = serviceState.map {
        it.data?.permissions?.contains("issue.create") == true
    }

    /**
     * Because sharing starts eagerly, the default IssueFilters() is seen until the store emits.
     */
    private val filtersState = dataStore.data.mapLatest { it.issueFilters }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IssueFilters())

    val activeFilterCount: LiveData<Int> = filtersState.mapLatest { it.activeCount }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The query is rebuilt when either the community or the filters change, and equal consecutive
     * queries are skipped.
     */
    private val issueQuery = combine(communityFlow, filtersState) { account, filters ->
        IssueQuery(account.id, filters)
    }.distinctUntilChanged()

    /**
     * flatMapLatest cancels the previous search on each new query, and cachedIn shares the paged
     * results with later collectors. This list forces hasMerchantFilters to false.
     */
    val issues: Flow<PagingData<IssueV2>> = issueQuery.flatMapLatest { query ->
        issueRepo.searchIssues(query.copy(filters = query.filters.copy(hasMerchantFilters = false)))
    }.cachedIn(viewModelScope)

    /**
     * This list runs the same query but with hasMerchantFilters forced to true.
     */
    val filteredIssues: Flow<PagingData<IssueV2>> = issueQuery.flatMapLatest { query ->
        issueRepo.searchIssues(query.copy(filters = query.filters.copy(hasMerchantFilters = true)))
    }.cachedIn(viewModelScope)

    val filters: StateFlow<IssueFilters> = filtersState

    val account: LiveData<Account?> = accountRepository.getAccount()
        .asLiveData(viewModelScope.coroutineContext)

    /** Persists the given filters in the user preferences. */
    fun applyFilters(filters: IssueFilters) {
        viewModelScope.launch {
            // The saved filters flow back through filtersState and trigger new searches.
            dataStore.updateData { it.copy(issueFilters = filters) }
        }
    }
}

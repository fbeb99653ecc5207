package com.ixretec.ixretec.ui.issues

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.IssueRepository
import app.repository.WarningsFilters
import app.repository.WarningsQuery
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

@HiltViewModel
class WarningListViewModel @Inject constructor(
    application: Application?, private val issueRepo: IssueRepository,
    accountRepository: AccountRepository
) : AndroidViewModel(application!!) {

    private val community = accountRepository.communityFlow().filterNotNull()
    val filterState: MutableStateFlow<WarningsFilters> =
        MutableStateFlow(WarningsFilters())
    private val reloadTrigger = MutableStateFlow(false)
    private val reloadRequests = MutableStateFlow(0)

    /**
     * combine waits until every source has emitted, and null communities are filtered out, so no
     * query runs before a community is known. Any change to filters or a reload request builds a
     * new IssueQuery, which consumes and clears the reload flag.
     */
    private val uiQuery = combine(community, reloadRequests, filterState) { community, _, filters ->
        WarningsQuery(community.id, reloadTrigger.getAndUpdate { false }, filters)
    }

    /**
     * flatMapLatest cancels the previous repository stream when a new query arrives, so stale
     * results never reach the LiveData.
     */
    private val issueQueryUI = uiQuery.flatMapLatest { query ->
        issueRepo.getIssues(query.communityId, query.reload, query.filters).asFlow()
    }.asLiveData(viewModelScope.coroutineContext)

    private val issueTypes = community.asLiveData().switchMap { community ->
        issueRepo.getIssueTypes(community.id)
    }

    fun getIssues() : LiveData<Resource<List<Issue>>> {
        return issueQueryUI
    }

    /**
     * A false argument is ignored. The flag is set to true here and cleared by the next query.
     */
    fun reload(reload : Boolean) {
        if(reload){
            reloadTrigger.value = reload
            reloadRequests.update { it + 1 }
        }
    }

    /**
     * Does nothing when nothing is loaded or the list is empty. Otherwise the last issue's score
     * becomes the upper bound in the filters saved for that issue's group, which loads the next page.
     */
    fun updateFirstIssueScore() {
        issueQueryUI.value?.data?.let { items ->
            items.lastOrNull()?.let {
                val updatedTypeInputs =
                    filterState.value.copy(to = it.score?.toLong())
                issueRepo.saveFilters(it.inGroupId, updatedTypeInputs)
            }
        }
    }

    fun requestReload() {
        reloadTrigger.value = true
        reloadRequests.update { it + 1 }
    }
}

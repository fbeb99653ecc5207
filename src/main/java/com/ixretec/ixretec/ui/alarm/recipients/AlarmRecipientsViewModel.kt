/*
 * Backs the alarm recipients screen: the reload flag and the active environment are combined into
 * a RecipientsContext that drives the alarm service config, the recipient refreshes, paged company
 * members and company search. Pending edits are kept in two company lists, selectCompany and
 * deselectCompany move a company between them, and hasChanges is true while either list is
 * non-empty. submitRecipients sends both lists at once and reports one status per request, and
 * cancel clears the lists and resets participants for the active community.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.repository.AccountRepository
import app.repository.AlarmRecipientsRepository
import app.repository.MembersRepository
import app.repository.ServicesRepository
import com.ixretec.ixretec.api.model.AlarmConfig
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Recipients
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.IssueQuery
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AlarmRecipientsViewModel @Inject constructor(
    private val recipientsRepository: AlarmRecipientsRepository,
    private val accountRepository: AccountRepository,
    membersRepository: MembersRepository,
    serviceRepository: ServicesRepository,
) : ViewModel() {

    private val reload = MutableStateFlow(false)
    private val searchQuery = MutableStateFlow<String?>(null)

    private val context = accountRepository.getActiveEnvironment()

    /**
     * Emits again whenever either the reload flag or the environment changes; an environment
     * without a community id maps to null and is dropped, so downstream consumers only ever see a
     * real community.
     */
    private val contexts = reload.combine(context) { r, c ->
        c?.environment?.communityId?.let {
            RecipientsContext(it, r)
        }
    }
        .filterNotNull()

    private val contextLive = contexts.asLiveData(viewModelScope.coroutineContext)

    /**
     * switchMap drops the previous service load when a new context arrives, so only the latest
     * community's config is observed.
     */
    private val serviceResource = contextLive.switchMap {
        serviceRepository.loadServiceByType(it.communityId, IxretecService.ALARM, false)
    }

    /**
     * Resolves to false when there is no data yet, no config, or the config's flag is null.
     */
    val canConfigureRecipients = serviceResource.map { (it.data?.config as AlarmConfig?)?.canConfigureRecipients ?: false }

    /**
     * Each change of the reload flag restarts the count collection.
     */
    val countFlow = reload.flatMapLatest { recipientsRepository.countRecipients() }

    /**
     * The reload flag travels with the context, so setReload(true) re-runs both refreshes for the
     * same community.
     */
    val allMembersResource = contextLive.switchMap {
        recipientsRepository.refreshCommunityRecipients(it.communityId, it.reload)
    }
    val pendingMembersResource = contextLive.switchMap {
        recipientsRepository.refreshPersonalRecipients(it.reload)
    }
    val members = recipientsRepository.getRecipients()

    /**
     * cachedIn keeps the loaded pages in the view model scope, so a new collector reuses them
     * instead of reloading.
     */
    val allMembers =
        contexts.flatMapLatest {
            membersRepository.getCompanyMembers(it.communityId)
        }.map { pagingData ->
            pagingData.map { AlarmRecipientCompany(it.company) }
        }.cachedIn(viewModelScope)

    private val searchQueryFlow = contexts.combine(searchQuery) { c, q ->
        SearchRecipientsQuery(c.communityId, q)
    }

    /**
     * A null or empty query short-circuits to empty paging data without calling the repository; a
     * new query or community cancels the previous search.
     */
    val searchResults = searchQueryFlow.flatMapLatest {
        if (!it.query.isNullOrEmpty()) {
            membersRepository.searchAlarmRecipients(
                MembersRepository.MemberListQuery(
                    it.communityId,
                    SearchResponseType.COMPANIES,
                    mapOf("q" to (it.query ?: "")),
                    true,
                    include = "companies.object.app_users"
                )
            )
        } else {
            flowOf(PagingData.empty())
        }
    }.cachedIn(viewModelScope)

    // Companies that are added as recipients on submit
    private val selectedCompanies = MutableLiveData(emptyList<Company>())

    // Companies that are removed as recipients on submit
    private val availableCompanies = MutableLiveData(emptyList<Company>())

    /**
     * A null list counts as empty, so the value only turns true after at least one company was
     * moved.
     */
    val hasChanges = IssueQuery.CombinedLiveData(
        selectedCompanies,
        availableCompanies
    ) { a, b ->
        a.isNullOrEmpty().not() || b.isNullOrEmpty().not()
    }

    fun setReload(reload: Boolean) {
        this.reload.value = reload
    }

    /**
     * Moves the company from the added list to the removed list; subtraction drops only the first
     * equal entry and leaves the list unchanged if it is absent.
     */
    fun selectCompany(company: Company) {
        selectedCompanies.value = this.selectedCompanies.value!! - company
        availableCompanies.value = this.availableCompanies.value!! + company
        recipientsRepository.removeRecipient(company)
    }

    /**
     * The pair holds the add status first and the remove status second; both requests start at
     * once, even when a list is empty.
     */
    fun submitRecipients(): LiveData<Pair<Resource.Status, Resource.Status>> {
        val personal = Recipients().apply {
            this.companies = selectedCompanies.value!!.map { it.id }
        }
        val available = Recipients().apply {
            this.companies = availableCompanies.value!!.map { it.id }
        }

        val result = MediatorLiveData<Pair<Resource.Status, Resource.Status>>()
        // Seeded here because each source below reads result.value!! to keep the other half of the
        // pair.
        result.value = Pair(Resource.Status.LOADING, Resource.Status.LOADING)

        val addRecipients = recipientsRepository.addRecipients(personal)
        result.addSource(addRecipients) {
            if (it.status == Resource.Status.SUCCESS) {
                // Clearing on success lets hasChanges drop back to false once both requests
                // succeed.
                selectedCompanies.value = emptyList()
            }
            result.value = Pair(it.status, result.value!!.second)
        }
        val removeRecipients = recipientsRepository.removeRecipients(available)
        result.addSource(removeRecipients) {
            if (it.status == Resource.Status.SUCCESS) {
                availableCompanies.value = emptyList()
            }
            result.value = Pair(result.value!!.first, it.status)
        }

        return result
    }

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
    }

    data class RecipientsContext(val communityId: String, val reload: Boolean)

    data class SearchRecipientsQuery(val communityId: String, val query: String?)

    /**
     * Reverse of selectCompany: the company goes back to the added list and leaves the removed
     * list.
     */
    fun deselectCompany(company: Company) {
        selectedCompanies.value = this.selectedCompanies.value!! + company
        availableCompanies.value = this.availableCompanies.value!! - company
        recipientsRepository.addPersonalRecipient(company)
    }

    fun cancel() {
        selectedCompanies.value = emptyList()
        availableCompanies.value = emptyList()
        // Runs on IO and takes only the first emitted environment; if it has no community id,
        // nothing is reset.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            accountRepository.getActiveEnvironment().first()?.environment?.communityId?.let {
                recipientsRepository.resetParticipants(it)
            }
        }
    }
}

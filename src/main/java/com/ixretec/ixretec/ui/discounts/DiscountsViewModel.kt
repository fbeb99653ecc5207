/*
 * Holds the state of a discounts screen for one selected service: the service's name and note,
 * whether discounts may be created, paged lists of all and favorite discounts, and submission
 * lists. selectService feeds a LiveData selection that is turned into flows. Each query combines
 * that selection with search text, sort order or the active account, and flatMapLatest swaps in a
 * new paged repository stream whenever the query changes. The query flows emit nothing until
 * selectService has been called at least once, because combine waits for every source. The chosen
 * submission lives in a StateFlow that updateSubmission fills and clearSubmission marks unloaded.
 */
package com.ixretec.ixretec.ui.discounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.AccountRepository
import app.repository.ServicesRepository
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.api.model.DiscountsConfig
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.mvp.AbsentLiveData
import com.ixretec.ixretec.repositories.DiscountQuery
import com.ixretec.ixretec.repositories.DiscountsRepository
import com.ixretec.ixretec.ui.services.ServiceEvent
import com.ixretec.ixretec.util.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiscountsViewModel @Inject constructor(
    private val serviceRepo: ServicesRepository,
    private val discountsRepo: DiscountsRepository,
    accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Pairs the selected service with the active company, which mySubmissions uses as its
     * submitter filter.
     */
    data class SubmissionsQuery(val serviceId: String, val myEntityId: String)

    var page = 0

    private val accountState = accountRepository.getAccount().distinctUntilChanged().filterNotNull()

    private val serviceSelectionInput = MutableLiveData<ServiceEvent>()
    /**
     * A repeated event that equals the previous one is dropped here, so the service load and the
     * discount queries restart only when the selection changes.
     */
    val serviceSelection: LiveData<ServiceEvent> = serviceSelectionInput.distinctUntilChanged()
    private val serviceSelectionFlow = serviceSelection.asFlow()
    /**
     * Emits once both a selection and a non-null account exist. A later account change re-emits
     * with the same service.
     */
    private val mySubmissionsQuery = serviceSelectionFlow.combine(accountState) { event, account ->
        SubmissionsQuery(event.serviceId, account.activeCompany)
    }

    private val communityId = accountRepository.getActiveEnvironment().map { it?.environment?.communityId }.filterNotNull()

    /**
     * switchMap stops observing the previous service load when the selection changes. A null event
     * yields an empty LiveData instead of a load.
     */
    private val serviceResource = serviceSelection.switchMap { event ->
        event?.let { serviceRepo.loadService(it.communityId, it.serviceId, it.force)
        } ?: AbsentLiveData.create()
    }

    val serviceName = serviceResource.map { it.data?.name ?: "" }
    /**
     * The note falls back to an empty string when the resource has no data yet or the config has
     * no general note.
     */
    val serviceNote = serviceResource.map { (it.data?.config as DiscountsConfig?)?.noteGeneral.orEmpty() }

    private val sortState = MutableStateFlow(Discount.Sort.NEWEST)
    val sort: StateFlow<Discount.Sort> = sortState

    private val searchTextState = MutableStateFlow<String?>(null)
    /**
     * Any change to the service, the search text or the sort builds a new DiscountQuery. Equal
     * consecutive queries are dropped before paging restarts.
     */
    private val allQuery = combine(serviceSelection.asFlow(), searchTextState, sort) { event, text, s ->
        DiscountQuery(event.serviceId, text, s)
    }.distinctUntilChanged().filterNotNull()
    /**
     * flatMapLatest cancels the previous search's paging stream. cachedIn keeps loaded pages in
     * viewModelScope, so a recollecting screen reuses them.
     */
    val allDiscounts = allQuery.flatMapLatest { discountsRepo.searchDiscounts(it) }.cachedIn(viewModelScope)

    // Only non-community companies holding the create permission on the service may add discounts
    val canCreateDiscount = accountRepository.companyFlow().combine(serviceResource.asFlow()) { company, resource ->
        resource.data?.permissions?.contains("discount.discount.create") == true && company != null && company.entityType != EntityType.COMMUNITY
    }

    private val favoriteSearchState = MutableStateFlow<String?>(null)
    val favoriteSearch: StateFlow<String?> = favoriteSearchState
    /**
     * Shares the sort state with allQuery, so one setSort call re-queries both lists, while each
     * list keeps its own search text.
     */
    private val favoriteQuery = combine(serviceSelection.asFlow(), favoriteSearch, sort) { event, text, s ->
        DiscountQuery(event.serviceId, text, s)
    }.distinctUntilChanged().filterNotNull()
    val favorites = favoriteQuery.flatMapLatest { discountsRepo.searchFavorites(it) }.cachedIn(viewModelScope)

    val mySubmissions = mySubmissionsQuery.flatMapLatest { discountsRepo.getSubmissions(it.serviceId, it.myEntityId) }.cachedIn(viewModelScope)
    private val allSubmissions = mySubmissionsQuery.flatMapLatest { discountsRepo.getSubmissions(it.serviceId, null) }.cachedIn(viewModelScope)

    private val submissionState = MutableStateFlow(ApiResult<DiscountSubmission>())
    val submissions = submissionState.asStateFlow()

    fun selectService(communityId: String, serviceId: String, reload: Boolean) {
        // Skip re-selecting the same service unless a reload is requested
        val current = serviceSelection.value
        // For example, selecting service "a" while "a" is current returns early, but the same call
        // with reload true emits a new event with force set.
        if (current != null && serviceId == current.serviceId && !reload) return
        serviceSelectionInput.value = ServiceEvent(serviceId, communityId, reload)
    }

    fun updateSubmission(submission: DiscountSubmission) {
        // Setting loaded to true tells observers a submission is ready to show.
        submissionState.update { it.copy(data = submission, loaded = true) }
    }

    fun setSearchQuery(query: String?) {
        searchTextState.value = query
    }

    fun setFavoriteSearchQuery(query: String?) {
        favoriteSearchState.value = query
    }

    fun setSort(sort: Discount.Sort) {
        sortState.value = sort
    }

    fun clearSubmission() {
        // Keeps the last submission data and only clears the loaded flag.
        submissionState.update { it.copy(loaded = false) }
    }

    fun toggleFavorite(discount: Discount) {
        viewModelScope.launch  {
            // The discount's current isFavorite flag decides whether the call removes or adds the
            // favorite.
            if (discount.isFavorite) discountsRepo.unMarkFavorite(discount) else discountsRepo.markFavorite(discount)
        }
    }
}

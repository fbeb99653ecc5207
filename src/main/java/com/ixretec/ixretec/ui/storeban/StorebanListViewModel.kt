package com.ixretec.ixretec.ui.storeban

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixretec.ixretec.mvp.Resource
import app.search.SearchFilters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.repository.AccountRepository
import app.repository.ServiceSearchQuery
import app.repository.ServicesRepository
import app.repository.StorebanRepository

@HiltViewModel
class StorebanListViewModel @Inject constructor(
    private val serviceRepo: ServicesRepository,
    private val banRepo: StorebanRepository,
    accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val communityId = accountRepository
        .getActiveEnvironment()
        .map { it?.environment?.communityId }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The optional service id passed in from the navigation graph
    // If this is null then we can use the community's service. If it is
    // set, then we use the service provided and the community in the environment
    private val serviceId = MutableStateFlow<String?>(savedStateHandle.get<String>("serviceId"))

    private val account = accountRepository.getAccount()
    /**
     * A missing account is skipped, and a missing email becomes an empty string.
     */
    private val myAccountEmail = account
        .filterNotNull()
        .map { it.email ?: "" }
        .distinctUntilChanged()
        .asLiveData(viewModelScope.coroutineContext)


    // needed to setup the service LiveData below
    private val serviceKeys = communityId.combine(serviceId) { communityId, serviceId ->
        if (communityId != null) {
            Pair(communityId, serviceId)
        } else null
    }
        .filterNotNull()
        .asLiveData()

    // we will either grab a community service or an individual service
    // depending upon if we a serviceId. Since this id can have been provided
    // from a previous screen, we check when using it to make sure it has been
    // set
    private val serviceResource = serviceKeys.switchMap { keyPair ->
        val communityId = keyPair.first
        val serviceId = keyPair.second
        if (serviceId == null) {
            serviceRepo.loadCommunityService(communityId, false)
        }
        else {
            serviceRepo.loadService(communityId, serviceId, false)
        }
    }


    /**
     * Resources without data, such as loading states, are skipped, so consumers only see a real
     * service id.
     */
    private val currentServiceId = serviceResource
        .map { it.data?.id }
        .asFlow()
        .filterNotNull()

    private val serviceName = serviceResource
        .map { it.data?.name ?: "" }

    private val serviceType = serviceResource
        .map { it.data?.serviceType }



    private val queryInput = MutableStateFlow<String?>(null)
    private val filtersInput = MutableStateFlow(SearchFilters())
    private val filterCount = filtersInput
        .map { it.count() }
        .asLiveData(viewModelScope.coroutineContext)

    // bumped after accepting the terms so the terms status is fetched again
    private val refreshTimestamp = MutableStateFlow<Long?>(null)

    /**
     * Shared with stateIn so getBanTermsStatus runs once per service or refresh change, not once
     * per collector. The null seed is dropped by filterNotNull. combine waits for a first value
     * from both sources, and refreshTimestamp's null start provides one.
     */
    private val banTermsStatusFlow = currentServiceId
        .combine(refreshTimestamp) { serviceId, _ ->
            banRepo.getBanTermsStatus(serviceId)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        .filterNotNull()

    private val banTermsStatusState = banTermsStatusFlow
        .distinctUntilChanged()
        .asLiveData()

    // only searches once the ban terms have been accepted
    private val queryParams = combine(
        currentServiceId,
        queryInput,
        filtersInput,
        banTermsStatusFlow
    ) { serviceId, query, filters, banTerms ->
        if (banTerms.hasAccepted) {
            ServiceSearchQuery(serviceId, query, filters)
        } else null
    }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * flatMapLatest cancels the previous paging stream when the query changes. cachedIn keeps
     * loaded pages in the view model scope for new collectors.
     */
    private val storebans = queryParams
        .flatMapLatest { queryParams ->
            banRepo.getStorebans(queryParams)
        }
        .cachedIn(viewModelScope)


    private val banTerms = currentServiceId
        .map { banRepo.getBanTerms(it) }
        .asLiveData()



    fun getServiceType() = serviceType

    fun setQuery(query: String) {
        queryInput.value = query
    }

    /**
     * Each new service id restarts the flow for that id. Bumping refreshTimestamp after accepting
     * refetches the terms status, which lets queryParams start searching.
     */
    fun acceptTerms(): Flow<Resource<Boolean>> = currentServiceId.flatMapLatest {
        flow {
            emit(Resource.loading(null))
            banRepo.acceptBanTerms(it)
            refreshTimestamp.emit(System.currentTimeMillis())
            emit(Resource.success(true))
        }
    }

    fun setFilters(filters: SearchFilters) {
        filtersInput.value = filters
    }

    fun getFilterCount() = filterCount


    fun getBanTerms() = banTerms

    fun getBanTermsStatus() = banTermsStatusState

    fun getStorebans() = storebans

    fun getFilters(): StateFlow<SearchFilters> = filtersInput

    fun getMyAccountEmail() = myAccountEmail

    fun getServiceName() = serviceName
}

/*
 * Exposes a community's services to the UI as LiveData and StateFlow, along with the details of
 * one selected service. Setting reloadTrigger, combined with the current community from the
 * account repository, yields a CommunityKey that drives a repository load. flatMapLatest drops a
 * pending load when a newer key arrives. The resulting services state is regrouped by category
 * into two forms: a flat list with optional category headers, and a sorted map. A separate
 * selection event is switched onto the repository's single-service load, and no list load starts
 * until loadServices or refresh sets the reload flag.
 */
package com.ixretec.ixretec.ui.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.ServicesRepository
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.ServiceCategory
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.IssueQuery
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/**
 * Provides the ViewModel for [Service] list.
 *
 * @param serviceRepo The [Service] repository.
 * @param accountRepository The [AccountRepository].
 */
@HiltViewModel
class ServicesViewModel @Inject constructor(
    private val serviceRepo: ServicesRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * The current [CommunityEntity].
     */
    private val community = accountRepository.communityFlow().asLiveData(viewModelScope.coroutineContext)

    /**
     * Holds the force-reload flag; it stays unset until loadServices or refresh is called, so
     * ServiceKeyCombiner yields no key before then.
     */
    private val reloadTrigger = MutableLiveData<Boolean?>()
    /**
     * Latest selection request; each new value replaces the source behind serviceDetail.
     */
    private val selection = MutableLiveData<ServiceEvent>()

    /**
     * The current list of [Service] and [ServiceCategory] items.
     */
    var contentItems: LiveData<Resource<List<ContentComparable>>>
        private set

    /**
     * The current [Service] details to display.
     */
    val serviceDetail: LiveData<Resource<Service>>

    /**
     * Obtain the list of [Service].
     *
     * @param reload Indicates if a reload should be forced.
     */
    fun loadServices(reload: Boolean, includeCoreServices: Boolean = false) {
        // Only acts while no service data is loaded; once a result with data exists, later calls
        // are ignored even with reload set, so refresh must be used instead. includeCoreServices
        // is stored before reloadTrigger changes because the flatMapLatest block reads it when the
        // new key arrives.
        if (services.value.data == null) {
            this.includeCoreServices = includeCoreServices
            reloadTrigger.value = reload
        }
    }

    /**
     * Reload the list of [Service].
     */
    fun refresh() {
        // Also starts the first load if loadServices was never called, using the current
        // includeCoreServices value.
        reloadTrigger.value = true
    }

    /**
     * Select a [Service] for more details.
     *
     * @param communityId The [CommunityEntity] identifier.
     * @param serviceId The [Service] identifier.
     * @param reload Indicates if a reload should be forced.
     */
    fun selectService(communityId: String, serviceId: String, reload: Boolean) {
        selection.value?.let {
            // Only the service id is compared, so reselecting the same id under another community
            // without reload is ignored.
            if (serviceId == it.serviceId && !reload) {
                return
            }
        }

        selection.value = ServiceEvent(serviceId, communityId, reload)
    }

    /**
     * Reload the selected [Service].
     */
    fun reloadSelected() {
        // Requires a prior selectService call; with no selection the !! throws.
        selection.value!!.let {
            // Reload current selection
            selection.value = ServiceEvent(it.serviceId, it.communityId, true)
        }
    }

    // Services.

    private val communityState = IssueQuery.CombinedLiveData(
        reloadTrigger,
        community,
        ServiceKeyCombiner
    )
        .asFlow()
        .filterNotNull()

    /**
     * flatMapLatest cancels the previous repository flow whenever a new key arrives, so only the
     * newest community or reload request produces results.
     */
    private val selectedServices = communityState.flatMapLatest {
        serviceRepo.loadCommunityServices(it.id, it.reload, includeCoreServices).asFlow()
    }

    /**
     * Eager sharing keeps the load running without subscribers; the initial loading state with
     * null data is what lets the first loadServices call through.
     */
    private val services = selectedServices.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Resource.loading(null)
    )

    // Skip loading states that do not carry any data yet.
    private val nonLoadingServices = services
        .filterNotNull()
        .filterNot { it.status == Resource.Status.LOADING && it.data == null }

    /**
     * Drops services without a category, then sorts categories by order with id breaking ties; for
     * example, orders 1 and 0 put the order 0 category first. Before the first emission the map
     * holds the built-in servicesByCategory entries.
     */
    val categorizedServices = nonLoadingServices.map { current ->
        val categorized = current.data?.filter { it.category != null }?.groupBy { it.category!! }?.toSortedMap(
            compareBy<ServiceCategory>({ it.order }, { it.id })
        )

        when (current.status) {
            Resource.Status.SUCCESS -> Resource.success(categorized)
            Resource.Status.LOADING -> Resource.loading(categorized ?: servicesByCategory)
            Resource.Status.ERROR -> Resource.error(current.error!!, categorized)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Resource.loading(servicesByCategory)
    )

    /**
     * Read by the flatMapLatest block each time a key arrives, so its value at that moment decides
     * whether core services are included.
     */
    private var includeCoreServices = false

    init {
        contentItems = services.map { current ->
            val categorized = current.data?.filter { it.category != null }?.groupBy { it.category!! }?.toSortedMap(
                compareBy<ServiceCategory>({ it.order }, { it.id })
            )
            // Headers appear when there are two or more categories, or a single category that is
            // not isOther; a lone isOther category lists its services with no header.
            val showCategory = when {
                categorized.isNullOrEmpty() -> false
                categorized.size > 1 -> true
                else -> !categorized.keys.first().isOther
            }

            val contentItems = mutableListOf<ContentComparable>()
            // Emits a header, then its services, then the next header, in sorted category order;
            // for example, two categories of three services each give eight items.
            categorized?.forEach { (category, services) ->
                if (showCategory) {
                    contentItems.add(category)
                }
                contentItems.addAll(services)
            }

            when (current.status) {
                Resource.Status.SUCCESS -> Resource.success(contentItems)
                Resource.Status.LOADING -> Resource.loading(contentItems)
                Resource.Status.ERROR -> Resource.error(current.error!!, contentItems)
            }

        }.asLiveData()

        // Setup.

        serviceDetail = selection.switchMap { selected ->
            serviceRepo.loadService(selected.communityId, selected.serviceId, selected.force)
        }
    }

    /**
     * Returns null until both a reload flag and a community exist; communityState's filterNotNull
     * drops those nulls.
     */
    private object ServiceKeyCombiner : Function2<Boolean?, CommunityEntity?, CommunityKey?> {
        override fun invoke(t1: Boolean?, t2: CommunityEntity?): CommunityKey? {
            return if (t2 != null && t1 != null) {
                CommunityKey(t2.id, t1)
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Two categories with order 0 and 1 and ids category_0 and category_1.
         */
        private val categories = List(2) {
            ServiceCategory(id = "category_$it", name = "Amenities", order = it, communityId = "community_id", isOther = false)
        }

        private fun createServices(category: ServiceCategory): List<Service> {
            // Four services per category, with ids built from the category id and positions 0 to
            // 3.
            val items = List(4) {
                Service(
                    "${category.id}_service_$it",
                    "",
                    category,
                    null,
                    "",
                    "",
                    "",
                    it,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            }
            return items
        }

        /**
         * Holds eight services over the two categories and seeds categorizedServices before any
         * loaded result arrives.
         */
        val servicesByCategory: Map<ServiceCategory, List<Service>> = buildMap {
            for (category in categories) {
                put(category, createServices(category))
            }
        }
    }
}

/*
 * Keeps the selected service as a FormsQuery and derives every screen list from it. formsQuery
 * starts with no value, so nothing loads until selectService runs, either from the init block or
 * from a caller. LiveData switchMaps turn the query into the service and its forms. The query is
 * also combined with the active account into a SubmissionsQuery that drives paged submission
 * flows, cached in viewModelScope. refreshFormsQuery stamps a reloadTime, and both the LiveData
 * loads and the paged flows then restart.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.AccountRepository
import app.repository.RequestFormsRepository
import app.repository.ServicesRepository
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestFormsConfig
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.EmptyLiveData
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestFormsViewModel @Inject constructor(
    private val serviceRepo: ServicesRepository,
    private val formsRepo: RequestFormsRepository,
    accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Key for the paged submission lists; myEntityId is the account's activeCompany.
     */
    data class SubmissionsQuery(
        val serviceId: String,
        val myEntityId: String,
    )

    private val communityId = accountRepository.getActiveEnvironment()
        .map { it?.environment?.communityId }
        .distinctUntilChanged()

    /**
     * Submission lists wait here until an account exists; repeated equal accounts are dropped.
     */
    private val activeAccount = accountRepository.getAccount()
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Equality covers all three fields, so a new reloadTime alone yields an unequal query; null
     * reloadTime means an ordinary load.
     */
    data class FormsQuery(
        var serviceId: String,
        var communityId: String,
        var reloadTime: Long?,
    )

    private val mutableFormsQuery: MutableLiveData<FormsQuery> = MutableLiveData()
    val formsQuery: LiveData<FormsQuery> = mutableFormsQuery
    private val formsQueryFlow = formsQuery.asFlow()

    /**
     * Emits only after both sources have a value, and again whenever either changes. There is no
     * distinctUntilChanged, so a refresh re-emits an equal query, e.g. SubmissionsQuery("s1",
     * company), and every transformLatest below restarts.
     */
    private val mySubmissionsQuery: Flow<SubmissionsQuery> =
        combine(
            formsQueryFlow,
            activeAccount
        ) { formQuery, myAccount ->
            SubmissionsQuery(serviceId = formQuery.serviceId, myEntityId = myAccount.activeCompany)
        }

    /**
     * Only serviceId is compared: after ("c1","s1"), a call with ("c2","s1") returns early and the
     * query keeps c1.
     */
    fun selectService(communityId: String, serviceId: String) {
        val current = formsQuery.value
        if (current != null && serviceId == current.serviceId) {
            return
        }
        mutableFormsQuery.value = FormsQuery(serviceId, communityId, null)
    }

    fun refreshFormsQuery() {
        // With no service selected this does nothing. A new reloadTime makes the query unequal
        // to the last, so every dependent
        // source reloads.
        formsQuery.value?.let { mutableFormsQuery.value = it.copy(reloadTime = System.currentTimeMillis()) }
    }

    /**
     * reloadTime != null is true only after refreshFormsQuery, so the repository is asked for a
     * forced reload just then.
     */
    private val serviceResource: LiveData<Resource<Service>> = formsQuery.switchMap {
        it?.let {
            serviceRepo.loadService(it.communityId, it.serviceId, it.reloadTime != null)
        } ?: EmptyLiveData.create()
    }

    /**
     * distinctUntilChanged drops a Resource equal to the previous one, so observers are not
     * redrawn for identical results.
     */
    val forms: LiveData<Resource<List<RequestForm>>> =
        formsQuery.switchMap {
            it?.let {
                formsRepo.getForms(it.serviceId, it.reloadTime != null)
            } ?: EmptyLiveData.create()
        }.distinctUntilChanged()

    /**
     * Empty string while the service has no data yet, for example during loading or after an
     * error.
     */
    val serviceName: LiveData<String> = serviceResource.map {
        it.data?.name ?: ""
    }

    /**
     * The `as` cast passes null through but throws if config is some other type.
     */
    val serviceNote: LiveData<String> = serviceResource.map {
        (it.data?.config as RequestFormsConfig?)?.noteGeneral ?: ""
    }

    /**
     * Stays silent until service data arrives; a null permissions list counts as lacking the
     * permission.
     */
    val canViewPages: LiveData<Boolean> = serviceResource.asFlow()
        .map { it.data }
        .filterNotNull()
        .map {
            (it.permissions ?: emptyList()).contains("request_forms.view.page.management")
        }
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * transformLatest cancels the previous pager when the query changes. cachedIn keeps loaded
     * pages for new collectors until the ViewModel is cleared. Unlike remoteSubmissions, this one
     * is scoped to the user's company.
     */
    val pendingSubmissions = mySubmissionsQuery.transformLatest {
        emitAll(formsRepo.pageSubmissionsByServiceRemote(it.serviceId, it.myEntityId))
    }.cachedIn(viewModelScope)

    val cachedSubmissions = mySubmissionsQuery.transformLatest {
        emitAll(formsRepo.pageCachedSubmissions(serviceId = it.serviceId))
    }.cachedIn(viewModelScope)

    val mySubmissionsByForm = mySubmissionsQuery.transformLatest {
        emitAll(formsRepo.pageSubmissionsByForm(it.serviceId, it.myEntityId))
    }.cachedIn(viewModelScope)

    val remoteSubmissions = mySubmissionsQuery.transformLatest {
        emitAll(formsRepo.pageSubmissionsByServiceRemote(it.serviceId, null))
    }.cachedIn(viewModelScope)

    val serviceSubmissions = mySubmissionsQuery.transformLatest {
        emitAll(formsRepo.pageSubmissionsByService(it.serviceId))
    }.cachedIn(viewModelScope)

    val submissionsByForm = mySubmissionsQuery.transformLatest {
        emitAll(formsRepo.pageSubmissionsByForm(it.serviceId, null))
    }.cachedIn(viewModelScope)

    /** The lists the screens read, under the names they read them by: own, managed, and waiting for the user. */
    fun mySubmissionsFlow() = mySubmissionsByForm

    /**
     * Managed list: every submission by form, with no entity filter.
     */
    fun manageSubmissionsFlow() = submissionsByForm

    /**
     * Property view of the locally cached submissions.
     */
    val submissionsFlowP get() = cachedSubmissions

    init {
        // The request-form service's link (hubapp://communities/{communityId}/services/request_forms/{serviceId})
        // opens the forms with both ids: they select the service, which nothing else did, so the lists emit.
        val linkCommunityId = savedStateHandle.get<String>("communityId")
        val linkServiceId = savedStateHandle.get<String>("serviceId")
        // Both ids must be present; with only one, no service is selected.
        if (linkCommunityId != null && linkServiceId != null) selectService(linkCommunityId, linkServiceId)
    }
}

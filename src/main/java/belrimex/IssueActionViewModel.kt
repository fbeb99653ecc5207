/*
 * Loads an issue and supports acting on it: replying, attaching files and choosing assignees.
 * Setting an issue id triggers a forced issue load. The issue's group id then loads its
 * issue-reporting service, and that service combined with the issue's current assignees drives a
 * paged member search for picking assignees. The chosen assignees are kept in a map keyed by
 * profile id, which the add, remove and set calls replace, and updateAssignees sends the map's
 * values for the loaded issue.
 */
package belrimex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.IssueRepository
import app.repository.MembersRepository
import app.repository.MembersRepository.MemberListQuery
import app.repository.MessageReplyRepository
import app.repository.ServicesRepository
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Assignee
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.EditAssignee
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.IssueReportingConfig
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.EmptyLiveData
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class IssueActionViewModel(
    private val issueRepository: IssueRepository,
    private val serviceRepository: ServicesRepository,
    private val membersRepository: MembersRepository,
    private val replyRepository: MessageReplyRepository
) : ViewModel() {
    private val issueIdInput = MutableLiveData<String>()
    /**
     * Each new id re-subscribes to a fresh load with forceRefresh = true, so the issue is always
     * refetched rather than served only from cache.
     */
    private val issueResource = issueIdInput.switchMap {
        issueRepository.loadIssue(it, forceRefresh = true)
    }
    private val serviceResource: LiveData<Resource<Service>> = issueResource.switchMap {
        val issue = it.data
        // With no issue data yet or no group id, an empty LiveData is returned, so no service is
        // loaded.
        if (issue?.inGroupId != null) {
            serviceRepository.loadServiceByType(issue.inGroupId!!,
                IxretecService.ISSUEREPORTING, reload = false)
        } else {
            EmptyLiveData.create()
        }
    }
    private data class AssigneeQuery(val existingAssignees: List<SearchResultHolder<Account>>? = null,
                                     val service: Service? = null,)
    /**
     * Null service values are dropped, so the combine below cannot emit until a service has
     * actually loaded.
     */
    private var assigneeQueryFlow = serviceResource.map {
        it.data
    }.asFlow().filterNotNull()
    /**
     * combine emits only after both the service and the non-null assignee list have each emitted
     * once, then again whenever either changes.
     */
    private val assigneeQueryCombined = assigneeQueryFlow.combine(AssigneeAccountsFlow(issueResource.asFlow()).filterNotNull()) { service, a ->
        AssigneeQuery(a, service)
    }
    /**
     * flatMapLatest cancels the previous member search when a new service/assignee pair arrives;
     * cachedIn lets paging data survive re-collection within viewModelScope.
     */
    val assigneeListItems = assigneeQueryCombined.flatMapLatest { assigneeData ->
        if (assigneeData.service != null && assigneeData.existingAssignees != null) {
            membersRepository.searchMembers(
                MemberListQuery(
                    communityId = assigneeData.service.communityId,
                    type = SearchResponseType.ACCOUNTS,
                    query = mapOf(
                        "wg" to ((assigneeData.service.config as IssueReportingConfig)
                            .assigneeGroup?.id ?: "")
                    ),
                    loggedIn = true,
                    initialItems = assigneeData.existingAssignees,
                ))
        } else {
            flowOf(PagingData.empty())
        }
    }.cachedIn(viewModelScope)

    // Emits the loaded issue's assignees as account search results, or null while no issue or assignees are loaded.
    private class AssigneeAccountsFlow(
        private val source: Flow<Resource<IssueV2>>
    ) : Flow<List<SearchResultHolder<Account>>?> {
        private class AssigneeAccountsCollector(private val downstream: FlowCollector<List<SearchResultHolder<Account>>?>) : FlowCollector<Resource<IssueV2>> {
            override suspend fun emit(value: Resource<IssueV2>) {
                // Each assignee's account is copied with activeCompany and companies set to that
                // assignee's own company, so the result carries the company it was assigned under.
                downstream.emit(value.data?.assignees?.map {
                    val companyId = it.company.id
                    val account = it.account.copy(activeCompany = companyId, companies = listOf(it.company))
                    SearchResultHolder(
                        it.account.id,
                        null,
                        "account",
                        account
                    )
                })
            }
        }
        // Each collect subscribes to the source anew and emits one mapped list per issue resource.
        override suspend fun collect(collector: FlowCollector<List<SearchResultHolder<Account>>?>) {
            source.collect(AssigneeAccountsCollector(collector))
        }

    }
    /**
     * Keyed by item id, so adding an item whose id is already present replaces the earlier entry.
     */
    val selectedAssignees = MutableStateFlow<Map<String, ProfileListItem>>(mapOf())

    fun getIssue(): LiveData<Resource<IssueV2>> {
        return issueResource
    }

    fun postReply(issueId: String, text: String): LiveData<Resource<Reply>> {
        return replyRepository.createReply(msgId = issueId, CreateReply(
            html = text
        ))
    }

    fun addAssignee(item: ProfileListItem) {
        // A new map is assigned because StateFlow only emits when the new value is unequal to the
        // current one.
        selectedAssignees.value = selectedAssignees.value + (item.id to item)
    }

    fun uploadAttachments(files: List<File>): LiveData<Resource<Void>> {
        // Throws if no issue has loaded yet, since both the resource and its data are
        // force-unwrapped.
        return issueRepository.addAttachments(issueResource.value!!.data!!, files)
    }

    fun uploadInternalAttachments(files: List<File>): LiveData<Resource<Void>> {
        return issueRepository.addInternalAttachments(issueResource.value!!.data!!, files)
    }

    fun updateAssignees(): LiveData<Resource<Void>> {
        // Sends every currently selected item, so the issue's assignees become exactly the
        // selection.
        return issueRepository.editAssignees(issueResource.value!!.data!!, selectedAssignees.value.values.map {
            EditAssignee(accountId = it.id, companyId = it.companyId)
        })
    }

    fun setIssueId(issueId: String) {
        // Skips repeating the current id, which would otherwise retrigger the forced reload in
        // issueResource.
        if (issueIdInput.value == null || issueIdInput.value != issueId) {
            issueIdInput.value = issueId
        }
    }

    fun setAssignees(assignees: List<Assignee>) {
        // Replaces the whole selection; if two assignees map to the same id, the later one wins.
        selectedAssignees.value = assignees.map { ProfileListItem.create(it.account, it.company) }
            .associateBy { it.id }
    }

    fun removeAssignee(item: ProfileListItem) {
        // Removing an id not in the map leaves the map unchanged.
        selectedAssignees.value = selectedAssignees.value - item.id
    }
}

/*
 * Holds the state for viewing one issue and its replies on the shared message screen base. A
 * message query loads the issue. The issue then drives the service lookup, the permission flags,
 * the reply permission and the private account warning. The selected tab and the current message
 * id pick which paged reply source is shown and which repository a new reply goes to.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.RateIssue
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.WorkflowTransition
import com.ixretec.ixretec.auth.IssueAction
import com.ixretec.ixretec.mvp.EmptyLiveData
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.IssueQuery
import com.ixretec.ixretec.ui.messages.MessageViewModel
import com.ixretec.ixretec.ui.messages.TripleSourceMediator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

import permission.IssuePermissions

import app.repository.AccountRepository
import app.repository.EventRepository
import app.repository.IssueRepository
import app.repository.MessageRepository
import app.repository.ReplyRepository
import app.repository.MessageReplyRepository
import app.repository.ServicesRepository

class ViewIssueViewModel(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle,
    repliesRepository: MessageReplyRepository,
    private val internalRepliesRepository: ReplyRepository,
    private val issueReportingRepository: IssueRepository,
    private val serviceRepository: ServicesRepository
) : MessageViewModel<IssueV2>(
    messageRepo,
    eventsRepository,
    accountRepository,
    issueRepository,
    savedStateHandle,
    repliesRepository
) {

    /**
     * Each non-null query starts a fresh load of that issue id with its reload flag, and switchMap
     * drops the previous load.
     */
    override val issue: LiveData<Resource<IssueV2>> = msgQuery.filterNotNull().asLiveData().switchMap { msgQuery ->
        issueReportingRepository.loadIssue(msgQuery.msgId, msgQuery.reload)
    }

    val service: LiveData<Service?> = issue.switchMap {
        // With no issue data or no group id the let yields null, so the elvis falls back to an
        // empty source and service stays unset.
        val liveSource = it.data?.let {
            serviceRepository.loadServiceByType(it.inGroupId ?: return@let null, IxretecService.ISSUEREPORTING, false)
        } ?: EmptyLiveData.create()
        liveSource.map { it.data }
    }

    private val workflowTransitions: LiveData<List<WorkflowTransition>> =
        issue.map { resource ->
            resource.data?.let { an ->
                if (an.permissions?.contains("request_forms.submission.status.edit") == true) {
                    an.transitions.filter(WorkflowTransition::isStatusChange)
                } else null
            } ?: emptyList()
        }

    val internalRepliesAllowed: LiveData<Boolean> = issue.map {
        // False when the issue has no data or no permission list.
        it.data?.permissions?.contains("replyowner.get.replies.internal") ?: false
    }

    override val canReply = TripleSourceMediator(account, issue, service) { acc, info, ser ->
        info?.data?.let { an -> acc?.let { IssuePermissions.isAllowed(IssueAction.REPLY, ser, it, an) } } ?: false
    }

    /**
     * Starts on the public activity tab; changing it re-selects the reply pager and the target of
     * sendReply.
     */
    val activeTab = MutableStateFlow(ReplyTab.ACTIVITY)

    override val isLoading: LiveData<Boolean> = MutableLiveData(false)

    override val privateAccountWarning =
        IssueQuery.CombinedLiveData(account, issue) { acc, iss ->
            null != iss &&
                    null != iss.data &&
                    null != acc &&
                    iss.data!!.category?.visibility == IssueCategory.Visibility.PUBLIC &&
                    acc.visibility == Account.Visibility.PRIVATE
        }

    override val replyLayoutRes = 2132018037

    // The message screens' members, read from the issue.
    override val messageResource: LiveData<Resource<IssueV2>> get() = issue
    override val isRepliesDisabled: LiveData<Boolean> = issue.map { it.data?.repliesDisabled ?: false }
    override val isPrivateMessage: LiveData<Boolean> get() = privateAccountWarning
    override val placeholderRes: Int get() = replyLayoutRes
    /**
     * Goes through reloadReplies, so a false reload flag does nothing.
     */
    override fun reloadMessage(messageID: String, reload: Boolean) = reloadReplies(messageID, reload)

    /**
     * Emits only after both the tab and a non-null message id are known, then again whenever
     * either changes.
     */
    private val replyQuery = combine(activeTab, messageIds.filterNotNull()) { tab, messageId ->
        ReplyTabRequest(tab, messageId)
    }

    // Switches between the public and the internal replies pager whenever the tab or message changes
    override val replies: Flow<PagingData<Reply>> = replyQuery.flatMapLatest {
        when (it.tab) {
            // The activity tab uses the message reply pager and every other tab the internal one;
            // flatMapLatest cancels the old pager.
            ReplyTab.ACTIVITY -> repliesRepository.getReplies(it.messageId)
            else -> internalRepliesRepository.getRepliesPager(it.messageId)
        }
    }.cachedIn(viewModelScope)

    override fun reloadReplies(messageID: String, reload: Boolean) {
        // Without reload the call does nothing; with it, the issue with the given id is refreshed
        // through the issue repository.
        if (reload) {
            issueReportingRepository.refreshIssue(messageID)
        }
    }

    fun rateIssue(issue: IssueV2, rating: Int): LiveData<Resource<RateIssue>> =
        issueReportingRepository.rateIssue(issue, rating)

    override fun sendReply(text: String): LiveData<Resource<Reply>> {
        val reply = CreateReply(text)
        // Reads the tab at send time, matching the split in replies; messageIds must already hold
        // an id or the !! throws.
        val request = when (activeTab.value) {
            ReplyTab.ACTIVITY -> repliesRepository.createReply(messageIds.value!!, reply)
            else -> internalRepliesRepository.createReply(messageIds.value!!, reply)
        }
        return request
    }
}

/*
 * Abstract view model that ties a message id from saved state to that message's replies. The id
 * feeds a paged replies stream. Together with a loading flag toggled by showLoading and
 * hideLoading, it also feeds a query flow for subclasses. Sending a reply uses the current id, and
 * switchCompany reports its progress as a stream of Resource values.
 */
package com.ixretec.ixretec.ui.messages

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import reply.ReplyActions
import app.repository.AccountRepository
import app.repository.EventRepository
import app.repository.IssueRepository
import app.repository.MessageRepository
import app.repository.MessageReplyRepository

abstract class MessageViewModel<MsgType : Message>(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle,
    protected val repliesRepository: MessageReplyRepository,
) : BaseMessageViewModel(
    messageRepo,
    eventsRepository,
    accountRepository,
    issueRepository,
    repliesRepository,
),
    ReplyActions {

    /**
     * Collected eagerly with initial null, so value can be read synchronously, as sendReply does,
     * once the saved id has arrived.
     */
    protected val messageIds = savedStateHandle.getLiveData<String?>("messageId").asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val loading = MutableStateFlow(false)

    /**
     * Emits only after a non-null id exists; each id or flag change yields a new query, e.g. id
     * "42" then showLoading() gives ViewMessageQuery("42", true). Setting the flag to its current
     * value emits nothing.
     */
    protected val msgQuery = messageIds.filterNotNull().combine(loading) { msgId, reload ->
        ViewMessageQuery(msgId, reload)
    }

    /**
     * flatMapLatest drops the previous id's reply stream when the id changes; cachedIn shares
     * loaded pages within viewModelScope.
     */
    open val replies: Flow<PagingData<Reply>> = messageIds.filterNotNull().flatMapLatest {
        repliesRepository.getReplies(it)
    }.cachedIn(viewModelScope)

    override val pendingReply = MutableLiveData<String?>(null)

    /**
     * A getter, so a subclass that overrides replies also changes replyPages.
     */
    override val replyPages get() = replies

    /** The issue an issue screen shows (ViewIssueViewModel); a message has none. */
    open val issue: LiveData<Resource<MsgType>> = MutableLiveData()

    /**
     * Stays false here; showLoading and hideLoading change only the query flag, not this.
     */
    open val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /** Whether a private account views what public members see (an issue of a public category). */
    open val privateAccountWarning: LiveData<Boolean> = MutableLiveData(false)

    /** The reply field's hint. */
    @get:StringRes
    open val replyLayoutRes: Int = R.string.reply_hint

    open fun reloadReplies(messageID: String, reload: Boolean) {}

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /**
     * Switch company the current user uses
     */
    fun switchCompany(company: String): LiveData<Resource<Unit>> =
        liveData(viewModelScope.coroutineContext) {
            // Observers see loading first; success follows if the repository call returns, else an error.
            emit(Resource.loading(Unit))
            try {
                accountRepository.switchCompany(company)
                emit(Resource.success(Unit))
            } catch (e: Throwable) {
                // Every thrown failure maps to the same network error with no data, whatever its
                // cause.
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }

    override fun sendReply(text: String): LiveData<Resource<Reply>> {
        val reply = CreateReply(text)
        // Throws NullPointerException if no message id has arrived yet.
        return repliesRepository.createReply(messageIds.value!!, reply)
    }
}

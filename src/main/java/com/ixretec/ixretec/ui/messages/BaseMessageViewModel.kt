package com.ixretec.ixretec.ui.messages

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.EventRepository
import app.repository.IssueRepository
import app.repository.MessageRepository
import app.repository.MessageReplyRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the message and issue screens share: the signed-in account, the message with what may be done
 * with it (reply, delete, like a reply), and the results the screen shows once (an event registration,
 * a load that asks for a reload).
 */
abstract class BaseMessageViewModel(
    protected val messageRepository: MessageRepository,
    protected val eventRepository: EventRepository,
    protected val accountRepository: AccountRepository,
    protected val issueRepository: IssueRepository,
    private val replyRepository: MessageReplyRepository,
) : ViewModel() {
    val account: LiveData<Account?> = accountRepository.getAccount().asLiveData(viewModelScope.coroutineContext)

    fun accountLiveData(): LiveData<Account?> = account

    abstract val messageResource: LiveData<out Resource<Message?>>
    abstract val isRepliesDisabled: LiveData<Boolean>
    abstract val canReply: LiveData<Boolean>
    abstract val isPrivateMessage: LiveData<Boolean>

    @get:StringRes
    abstract val placeholderRes: Int

    abstract fun reloadMessage(messageID: String, reload: Boolean)

    fun getCurrentMessage(): LiveData<*> = messageResource

    fun deleteMessage(message: Message): LiveData<Resource<Void?>> = messageRepository.deleteMessage(message.id)

    fun likeReply(reply: Reply): LiveData<Resource<Void?>?> = replyRepository.markInteresting(reply)

    fun unlikeReply(reply: Reply): LiveData<Resource<Void?>?> = replyRepository.unmarkInteresting(reply)

    /** A registration made on the event-registration screen, shown once back on the message. */
    val eventRegistrationResult: StateFlow<ApiResult<Event>> = eventRepository.registrations

    fun clearEventRegistrationResult() {
        eventRepository.registrations.value = ApiResult()
    }

    private val loads = MutableStateFlow(ApiResult<Void>())

    fun loadState(): Flow<ApiResult<Void>> = loads

    /** The message and its replies again from the server. */
    fun reload() {
        loads.value = ApiResult()
        (messageResource.value?.data)?.let { reloadMessage(it.id, true) }
    }
}

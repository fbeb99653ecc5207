/*
 * The view model turns a requested message id into a complete message from the repository and
 * converts it with the transformer into a Message resource. It derives the reply permission,
 * disabled-replies, privacy and selection flags from that one stream. msgQuery drives
 * completeMessageResource through switchMap, so every later LiveData here follows the most recent
 * query. The selection flags compare the shown message id with the message the repository reports
 * for its channel and for "mytimeline" in the same group.
 */
package com.ixretec.ixretec.ui.messages

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.EventRepository
import app.repository.IssueRepository
import app.repository.MessageRepository
import app.repository.MessageReplyRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.auth.Permissions
import com.ixretec.ixretec.mvp.AbsentLiveData
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.IssueQuery.CombinedLiveData

@HiltViewModel
class MessageScreenViewModel @Inject constructor(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle,
    repliesRepository: MessageReplyRepository,
    private val msgTransformer: CompleteMessageTransformer
) : MessageViewModel<Message>(
    messageRepo,
    eventsRepository,
    accountRepository,
    issueRepository,
    savedStateHandle,
    repliesRepository
) {

    /**
     * Each new query replaces the previous repository source, so only the latest msgId and reload
     * pair is observed.
     */
    private val completeMessageResource = msgQuery.asLiveData().switchMap {
        messageRepo.getCompleteMessage(it.msgId, it.reload)
    }

    /**
     * Status is kept while data is converted. A SUCCESS resource must carry data, and any status
     * other than SUCCESS or LOADING must carry an error, or the non-null assertions throw.
     */
    override val messageResource = completeMessageResource.map { msg ->
        val data = msg.data?.let { msgTransformer.fromCompleteMessage(it) }
        when (msg.status) {
            Resource.Status.SUCCESS -> Resource.success(data!!)
            Resource.Status.LOADING -> Resource.loading(data)
            else -> Resource.error(msg.error!!, data)
        }
    }

    /**
     * Only reload=true asks the replies repository to reload; false does nothing in this class.
     */
    override fun reloadMessage(messageID: String, reload: Boolean) {
        if (reload)
            repliesRepository.reload(messageID)
    }

    fun loadChannel(message: Message, channelId: String) =
        repliesRepository.getChannel(message, channelId)

    fun loadChannelForReply(message: Message, channelId: String) =
        repliesRepository.getChannelForReply(message, channelId)

    /**
     * When no message data is present, such as during a load without a cached copy, replies count
     * as enabled.
     */
    private val repliesDisabled = messageResource.map {
        it.data?.repliesDisabled ?: false
    }

    override val isRepliesDisabled: LiveData<Boolean>
        get() = repliesDisabled

    /**
     * Stays false until both the account and the message data are present, after which
     * Permissions.check decides the REPLY action for that pair.
     */
    override val canReply = CombinedLiveData(
        accountLiveData(), messageResource
    ) { localAccount, resourceMessage ->
        val msg = resourceMessage?.data
        msg != null && localAccount != null && Permissions.check(
            Permissions.MessageAction.REPLY, msg, localAccount
        )
    }

    /**
     * Privacy here depends on the account's visibility, not the message's: it is true only when a
     * message is loaded and the account is PRIVATE.
     */
    private val privateMessage =
        CombinedLiveData(accountLiveData(), messageResource) { localAccount, resourceMessage ->
            resourceMessage?.data != null && localAccount != null &&
                    localAccount.visibility == Account.Visibility.PRIVATE
        }

    override val isPrivateMessage: LiveData<Boolean>
        get() = privateMessage

    @get:StringRes
    override val placeholderRes: Int
        get() = R.string.start_a_new_message_stream


    // True while the shown message is the one currently loaded for its channel / the timeline
    private val _messageSelected = MediatorLiveData<Boolean>()
    private val _timelineMessageSelected = MediatorLiveData<Boolean>()

    val messageSelected: LiveData<Boolean>
        get() = _messageSelected

    val timelineMessageSelected: LiveData<Boolean>
        get() = _timelineMessageSelected

    init {
        // A null channelId is queried as an empty string. With no message data the source switches
        // to AbsentLiveData, so comparisons read a null selected message.
        val selectedLiveData = completeMessageResource.switchMap {
            it.data?.let { msg ->
                messageRepo.getChannelMessages(msg.channelId.orEmpty(), msg.inGroupId)
                    .asLiveData(viewModelScope.coroutineContext)
            } ?: AbsentLiveData.create()
        }
        // Both sources write the same flag, so it is recomputed whichever side changes. For
        // example, a shown id "a" and a channel message id "a" give true, and a later channel
        // message "b" gives false.
        _messageSelected.addSource(selectedLiveData) { msg ->
            _messageSelected.value = messageResource.value?.data?.id == msg?.id
        }
        _messageSelected.addSource(messageResource) { msg ->
            _messageSelected.value = msg?.data?.id == selectedLiveData.value?.id
        }

        // Uses the same comparison as above, but against the fixed "mytimeline" channel in the
        // message's group.
        val selectedLiveData2 = completeMessageResource.switchMap {
            it.data?.let { msg ->
                messageRepo.getChannelMessages("mytimeline", msg.inGroupId)
                    .asLiveData(viewModelScope.coroutineContext)
            } ?: AbsentLiveData.create()
        }
        _timelineMessageSelected.addSource(selectedLiveData2) { msg ->
            _timelineMessageSelected.value = messageResource.value?.data?.id == msg?.id
        }
        _timelineMessageSelected.addSource(messageResource) { msg ->
            _timelineMessageSelected.value = msg?.data?.id == selectedLiveData2.value?.id
        }
    }
}

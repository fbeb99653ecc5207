// Stand-in for the Stream Chat SDK's compose conversation view models (io.getstream:stream-chat-android-compose,
// not served here): the list of a channel's messages (selection, the message menu's actions, reactions, the
// delete and flag confirmations), the composer (text, mentions, reply, edit, attachments, sending) and the
// attachment picker's visibility, over the stand-in ChatClient, made by MessagesViewModelFactory. Opening the
// list marks the channel read; while it lives the channel is loaded again each second.
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.extensions.watchChannelAsState
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageOptionsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageListViewModel(private val chatClient: ChatClient, private val cid: String) : ViewModel() {
    val user: StateFlow<User?> = chatClient.currentUser

    var channel by mutableStateOf(chatClient.channels.value[cid] ?: Channel())
        private set

    var currentMessagesState by mutableStateOf(MessageListState())
        private set

    /** The delete and flag actions waiting for the user's confirmation. */
    var messageActions by mutableStateOf(emptySet<MessageAction>())
        private set

    val isInThread: Boolean get() = currentMessagesState.parentMessageId != null

    /** How long apart two messages of one sender may be to stand in one group. */
    internal var groupingMillis = 60_000L

    init {
        viewModelScope.launch {
            // This view model has no loadOlderMessages, unlike the SDK's, which loads earlier
            // pages of the channel as the list scrolls up.
            chatClient.watchChannelAsState(cid, 30, viewModelScope).filterNotNull()
                // The channel follows its messages and its own data (a new name).
                .flatMapLatest { state -> combine(state.channelData, state.messages) { _, _ -> state.toChannel() } }
                .collect { channel ->
                    val me = chatClient.getCurrentUser()
                    this@MessageListViewModel.channel = channel
                    currentMessagesState = currentMessagesState.copy(isLoading = false, messageItems = items(channel, me))
                    // What is on the screen is read.
                    if (me != null && chatClient.unreadCount(channel, me) > 0) chatClient.markRead(channel.type, channel.id).await()
                }
        }
    }

    private fun items(channel: Channel, me: User?): List<MessageItemState> {
        val messages = channel.messages.filter { it.parentId == null }
        return messages.mapIndexed { i, m ->
            val sameAsPrevious = i > 0 && sameGroup(messages[i - 1], m)
            val sameAsNext = i < messages.lastIndex && sameGroup(m, messages[i + 1])
            val position = when {
                sameAsPrevious && sameAsNext -> MessagePosition.MIDDLE
                sameAsNext -> MessagePosition.TOP
                sameAsPrevious -> MessagePosition.BOTTOM
                else -> MessagePosition.NONE
            }
            MessageItemState(
                message = m,
                isMine = m.user.id == me?.id,
                positions = listOf(position),
                isLast = !sameAsNext,
                readBy = channel.read.filter { r -> r.user.id != m.user.id && m.createdAt?.after(r.lastRead) == false }.map { it.user },
            )
        }
    }

    private fun sameGroup(a: Message, b: Message) = a.user.id == b.user.id &&
        (b.createdAt?.time ?: 0L) - (a.createdAt?.time ?: 0L) <= groupingMillis

    fun getMessageById(messageId: String): Message? = channel.messages.firstOrNull { it.id == messageId }

    /** The stand-in lists every message, so there is nothing to load to reach one. */
    fun scrollToMessage(messageId: String, parentMessageId: String?) {}

    fun selectMessage(message: Message?) {
        currentMessagesState = currentMessagesState.copy(
            selectedMessageState = message?.let { SelectedMessageOptionsState(it, channel.ownCapabilities) }
        )
    }

    /**
     * Here the reaction picker only selects the message, as selectMessage does, whereas the SDK's
     * view model sets a separate reactions-picker state, so the full reaction list opens instead
     * of the message menu.
     */
    fun selectExtendedReactions(message: Message?) = selectMessage(message)

    fun removeOverlay() {
        currentMessagesState = currentMessagesState.copy(selectedMessageState = null)
    }

    /** Delete and flag wait for confirmation; a reaction is added, or taken back when the user had it. */
    fun performMessageAction(messageAction: MessageAction) {
        removeOverlay()
        when (messageAction) {
            is Delete, is Flag -> messageActions = messageActions + messageAction
            is React -> viewModelScope.launch {
                val message = messageAction.message
                if (message.ownReactions.any { it.type == messageAction.reaction.type }) {
                    chatClient.deleteReaction(message.id, messageAction.reaction.type).await()
                } else {
                    chatClient.sendReaction(messageAction.reaction.copy(messageId = message.id)).await()
                }
            }
            else -> {}
        }
    }

    fun dismissMessageAction(messageAction: MessageAction) {
        messageActions = messageActions - messageAction
    }

    fun deleteMessage(message: Message) {
        messageActions = messageActions.filterNot { it is Delete && it.message.id == message.id }.toSet()
        viewModelScope.launch { chatClient.deleteMessage(message.id).await() }
    }

    /**
     * This stub ignores reason and customData, whereas the SDK's view model sends them to the
     * service along with the flag.
     */
    fun flagMessage(message: Message, reason: String?, customData: Map<String, String>) {
        messageActions = messageActions.filterNot { it is Flag && it.message.id == message.id }.toSet()
        viewModelScope.launch { chatClient.flagMessage(message.id).await() }
    }
}

class MessageComposerViewModel(private val chatClient: ChatClient, private val cid: String) : ViewModel() {
    private val state = MutableStateFlow(MessageComposerState())
    val messageComposerState: StateFlow<MessageComposerState> = state

    init {
        viewModelScope.launch {
            combine(chatClient.channels, state.map { it.inputValue }) { channels, input -> channels[cid] to input }
                .collect { (channel, input) ->
                    val mention = Regex("@(\\w*)$").find(input)?.groupValues?.get(1)
                    state.update {
                        it.copy(
                            ownCapabilities = channel?.ownCapabilities ?: emptySet(),
                            mentionSuggestions = if (mention == null || channel == null) emptyList() else channel.members.map { m -> m.user }
                                .filter { u -> u.id != chatClient.getCurrentUser()?.id && u.name.startsWith(mention, ignoreCase = true) },
                        )
                    }
                }
        }
    }

    fun setMessageInput(value: String) = state.update { it.copy(inputValue = value) }

    /** The @mention being typed becomes the member's name. */
    fun selectMention(user: User) = state.update {
        it.copy(inputValue = it.inputValue.replace(Regex("@\\w*$"), "@${user.name} "), mentionSuggestions = emptyList())
    }

    /** A reply quotes the message; an edit puts the message's text in the composer. */
    fun performMessageAction(messageAction: MessageAction) {
        when (messageAction) {
            is Reply -> state.update { it.copy(action = messageAction) }
            is Edit -> state.update { it.copy(action = messageAction, inputValue = messageAction.message.text) }
            else -> {}
        }
    }

    fun dismissMessageActions() = state.update { it.copy(action = null, inputValue = if (it.action is Edit) "" else it.inputValue) }

    fun addSelectedAttachments(attachments: List<Attachment>) = state.update { it.copy(attachments = it.attachments + attachments) }

    fun removeSelectedAttachment(attachment: Attachment) = state.update { it.copy(attachments = it.attachments - attachment) }

    /** The message to send: the text and attachments, quoting the message replied to, or the edited message. */
    fun buildNewMessage(message: String, attachments: List<Attachment> = emptyList()): Message {
        val action = state.value.action
        return if (action is Edit) action.message.copy(text = message) else Message(
            cid = cid,
            text = message.trim(),
            attachments = attachments,
            replyTo = (action as? Reply)?.message,
            replyMessageId = (action as? Reply)?.message?.id,
        )
    }

    fun sendMessage(message: Message) {
        val editing = state.value.action is Edit
        state.update { it.copy(inputValue = "", attachments = emptyList(), action = null) }
        viewModelScope.launch {
            if (editing) chatClient.updateMessage(message).await()
            else chatClient.sendMessage(cid.substringBefore(':'), cid.substringAfter(':'), message).await()
        }
    }
}

/**
 * In this stub it is only a visibility flag, whereas the SDK's picker view model also loads the
 * device's images and files and tracks which of them are selected.
 */
class AttachmentsPickerViewModel : ViewModel() {
    var isShowingAttachments by mutableStateOf(false)
        private set

    fun changeAttachmentState(showAttachments: Boolean) {
        isShowingAttachments = showAttachments
    }

    fun dismissAttachments() {
        isShowingAttachments = false
    }
}

/** Makes the three view models of one channel's conversation. */
class MessagesViewModelFactory(
    private val context: Context,
    private val chatClient: ChatClient,
    private val channelId: String,
    private val messageGroupingMillis: Long = 60_000L,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListViewModel::class.java -> MessageListViewModel(chatClient, channelId).also { it.groupingMillis = messageGroupingMillis }
        MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, channelId)
        AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel()
        else -> throw IllegalArgumentException("MessagesViewModelFactory makes no $modelClass")
    } as T
}

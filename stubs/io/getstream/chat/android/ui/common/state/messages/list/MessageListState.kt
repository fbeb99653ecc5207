// Stand-in for the Stream Chat SDK's message list state (io.getstream:stream-chat-android-ui-common, not served
// here): the messages a conversation shows as items (with their place in a group of one sender's messages),
// and the message the user selected with the capabilities the user has on it.
package io.getstream.chat.android.ui.common.state.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

enum class MessagePosition { TOP, MIDDLE, BOTTOM, NONE }

enum class MessageVisibility { VISIBLE_FOR_CURRENT_USER, VISIBLE_FOR_ALL }

/** One message of the list; kind is null for a message (no other kinds of item are listed). */
data class MessageItemState(
    val message: Message,
    val isMine: Boolean,
    val positions: List<MessagePosition>,
    val isLast: Boolean,
    val readBy: List<User> = emptyList(),
    val visibility: MessageVisibility = MessageVisibility.VISIBLE_FOR_ALL,
    val kind: Any? = null,
)

sealed class SelectedMessageState {
    abstract val message: Message
    abstract val ownCapabilities: Set<String>
}

data class SelectedMessageOptionsState(
    override val message: Message,
    override val ownCapabilities: Set<String>,
) : SelectedMessageState()

data class MessageListState(
    val messageItems: List<MessageItemState> = emptyList(),
    val isLoading: Boolean = true,
    val parentMessageId: String? = null,
    val selectedMessageState: SelectedMessageState? = null,
)

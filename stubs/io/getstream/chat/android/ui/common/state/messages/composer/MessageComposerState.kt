// Stand-in for the Stream Chat SDK's composer state (io.getstream:stream-chat-android-ui-common, not served
// here): the text being written, its attachments, the reply or edit under way, the members its @mention
// matches, and what the user may do.
package io.getstream.chat.android.ui.common.state.messages.composer

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageAction

sealed class ValidationError {
    data class MessageLengthExceeded(val maxMessageLength: Int) : ValidationError()
}

data class MessageComposerState(
    val inputValue: String = "",
    val attachments: List<Attachment> = emptyList(),
    val action: MessageAction? = null,
    val validationErrors: List<ValidationError> = emptyList(),
    val mentionSuggestions: List<User> = emptyList(),
    val coolDownTime: Int = 0,
    val ownCapabilities: Set<String> = emptySet(),
)

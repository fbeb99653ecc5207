// Stand-in for the Stream Chat SDK's message actions (io.getstream:stream-chat-android-ui-common, not served
// here): what the user chose to do with a message from its menu.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

sealed class MessageAction {
    abstract val message: Message
}

data class Reply(override val message: Message) : MessageAction()
data class Edit(override val message: Message) : MessageAction()
data class Delete(override val message: Message) : MessageAction()
data class Flag(override val message: Message) : MessageAction()
data class React(val reaction: Reaction, override val message: Message) : MessageAction()

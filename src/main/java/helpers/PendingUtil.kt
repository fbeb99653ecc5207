package helpers

import io.getstream.chat.android.models.Message

object PendingUtil {
    fun isDeleted(message: Message) = message.deletedAt != null

    /** A message only its sender sees (the chat service keeps none). */
    fun isEphemeral(message: Message) = false
}

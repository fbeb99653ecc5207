// Stand-in for the Stream Chat SDK's compose formatters (io.getstream:stream-chat-android-compose, not served
// here): a channel's title for a user, and a message's text as styled text.
package io.getstream.chat.android.compose.ui.util

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

fun interface ChannelNameFormatter {
    fun formatChannelName(channel: Channel, currentUser: User?): String

    companion object {
        /** The channel's name, else the names of its other members. */
        fun defaultFormatter() = ChannelNameFormatter { channel, currentUser ->
            channel.name.ifBlank {
                channel.members.map { it.user }.filter { it.id != currentUser?.id }.joinToString(", ") { it.name.ifEmpty { it.id } }
            }
        }
    }
}

fun interface MessageTextFormatter {
    fun format(message: Message, currentUser: User?): AnnotatedString

    companion object {
        /** The message's text in the style given. */
        fun defaultFormatter(context: Context?, textStyle: TextStyle) = MessageTextFormatter { message, _ ->
            AnnotatedString(message.text, textStyle.toSpanStyle())
        }
    }
}

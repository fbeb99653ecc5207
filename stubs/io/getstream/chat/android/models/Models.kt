// Stand-in for the Stream Chat SDK's models (io.getstream:stream-chat-android-client models, not served here):
// users, channels with their members, messages and read states, the connection state and the data of a
// connection, as the stand-in ChatClient keeps them in memory. Only the fields the app and that client use.
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
)

data class Member(
    val user: User,
    /** The member's role in the channel, such as "channel_member" or "channel_moderator". */
    val channelRole: String? = null,
)

/** When a user last read a channel. */
data class ChannelUserRead(
    val user: User,
    val lastRead: Date,
)

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
)

data class Channel(
    val id: String = "",
    val type: String = "",
    val createdBy: User = User(),
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
) {
    /** The channel's full id, type:id. */
    val cid: String get() = "$type:$id"
}

/** The connection of the client for a connected user. */
data class ConnectionData(
    val user: User,
    val connectionId: String,
)

sealed class ConnectionState {
    data object Connected : ConnectionState()
    data object Connecting : ConnectionState()
    data object Offline : ConnectionState()
}

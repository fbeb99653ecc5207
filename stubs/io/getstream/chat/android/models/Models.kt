// Stand-in for the Stream Chat SDK's models (io.getstream:stream-chat-android-client models, not served here):
// users, channels with their members, messages, reactions and read states, the connection state and the data
// of a connection, as the stand-in ChatClient reads them from the chat service. Only the fields the app, that
// client and the stand-in compose UI use.
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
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

data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val userId: String = "",
)

/** A file or image sent with a message. */
data class Attachment(
    val name: String? = null,
    val title: String? = null,
    val type: String? = null,
    val assetUrl: String? = null,
    val mimeType: String? = null,
    /** The file on the device still to be uploaded (sendMessage uploads it and sets assetUrl). */
    val upload: java.io.File? = null,
)

enum class SyncStatus { COMPLETED, IN_PROGRESS, SYNC_NEEDED, FAILED_PERMANENTLY }

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    /** The thread's first message, for a reply in a thread. */
    val parentId: String? = null,
    /** The message this one quotes. */
    val replyTo: Message? = null,
    val replyMessageId: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val latestReactions: List<Reaction> = emptyList(),
    val ownReactions: List<Reaction> = emptyList(),
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val createdLocallyAt: Date? = null,
    val pinned: Boolean = false,
    val threadParticipants: List<User> = emptyList(),
) {
    /** How many reactions of each type the message has. */
    val reactionCounts: Map<String, Int> get() = latestReactions.groupingBy { it.type }.eachCount()
}

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val createdBy: User = User(),
    val createdAt: Date? = null,
    val lastMessageAt: Date? = null,
    val members: List<Member> = emptyList(),
    val memberCount: Int = members.size,
    val messages: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
    /** What the connected user may do in the channel ("send-message", "update-channel", ...). */
    val ownCapabilities: Set<String> = emptySet(),
    val extraData: Map<String, Any> = emptyMap(),
) {
    /** The channel's full id, type:id. */
    val cid: String get() = "$type:$id"
}

/** Reactions shown by how many of each type there are. */
object ReactionSortingByCount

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

/** A channel's own data: what a change of name, image, creator or capabilities changes. */
data class ChannelData(
    val id: String,
    val type: String,
    val name: String,
    val image: String,
    val createdBy: User,
    val ownCapabilities: Set<String>,
    val extraData: Map<String, Any>,
) {
    constructor(channel: Channel) : this(channel.id, channel.type, channel.name, channel.image, channel.createdBy,
        channel.ownCapabilities, channel.extraData)
}

/** A channel the user muted. */
data class ChannelMute(
    val user: User?,
    val channel: Channel?,
)

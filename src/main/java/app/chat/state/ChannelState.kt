/*
 * Read-only view of one chat channel's state, built on Stream Chat models. Identity comes as plain
 * strings plus a Channel object, while changing data such as members, messages, reads, typing and
 * unread count is exposed through P_2 wrappers.
 */
package app.chat.state

import Ri.P_2
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Config
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.MessagesState
import io.getstream.chat.android.models.TypingEvent
import java.util.Date

interface ChannelState {

    public val cid: String
    public val channelType: String
    public val channelId: String
    public val channelData: P_2<ChannelData?>
    public val members: P_2<List<Member>>
    public val watcherCount: P_2<Int>
    public val reads: P_2<List<ChannelUserRead>>
    /**
     * The list is nullable, so null can be told apart from an empty list of messages.
     */
    public val messages: P_2<List<Message>?>
    public val pinnedMessages: P_2<List<Message>?>
    public val messagesState: P_2<MessagesState?>
    public val read: P_2<ChannelUserRead?>
    public val typingEvent: P_2<TypingEvent?>
    public val lastSyncedAt: P_2<Date?>
    public val config: P_2<Config?>
    public val channel: Channel

    public val isTyping: P_2<Boolean>
    public val isMuted: P_2<Boolean>
    public val isLoadingMore: P_2<Boolean?>
    public val isLoadingNewer: P_2<Boolean?>

    public val unreadCount: P_2<Int?>
    public val isHidden: P_2<Boolean?>

    public val memberCount: P_2<Int?>
    /**
     * A plain Boolean, unlike the P_2-wrapped flags above, so it gives only the value at the
     * moment it is read.
     */
    public val isUpdating: Boolean

    /**
     * Returns null when no message matches the given id.
     */
    public fun getMessageById(id: String): Message?
}

// Stand-in for the Stream Chat SDK's GlobalState (io.getstream:stream-chat-android-state, not served here): state
// across all channels of the connected user.
package io.getstream.chat.android.state.plugin.state.global

import io.getstream.chat.android.models.ChannelMute
import kotlinx.coroutines.flow.StateFlow

interface GlobalState {
    /** How many messages from others the connected user has not read, over all channels the user is a member of. */
    val totalUnreadCount: StateFlow<Int>

    /** The channels the connected user muted. */
    val channelMutes: StateFlow<List<ChannelMute>>
}

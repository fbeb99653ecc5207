// Stand-in for the Stream Chat SDK's compose channel list state (io.getstream:stream-chat-android-compose, not
// served here): the channels the list shows, whether they are loading, and the search text.
package io.getstream.chat.android.compose.state.channels.list

import io.getstream.chat.android.models.Channel

data class SearchQuery(val query: String = "")

data class ChannelItemState(val channel: Channel, val isMuted: Boolean = false, val unreadCount: Int = 0)

data class ChannelsState(
    val isLoading: Boolean = true,
    val channelItems: List<ChannelItemState> = emptyList(),
    val searchQuery: SearchQuery = SearchQuery(),
)

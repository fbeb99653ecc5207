// Stand-in for the Stream Chat SDK's compose ChannelList and ChannelItem (io.getstream:stream-chat-android-compose,
// not served here): the view model's channels as a column of rows, or the loading, empty or empty-search content.
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.channels.list.ChannelItemState
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
fun ChannelList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    viewModel: ChannelListViewModel,
    loadingContent: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    emptySearchContent: @Composable (String) -> Unit = {},
    channelContent: @Composable (ChannelItemState) -> Unit,
) {
    val state = viewModel.channelsState
    when {
        // The loading, empty and empty-search slots default to nothing in this stub, so without
        // arguments these states draw a blank box; the SDK's ChannelList shows a loading indicator
        // and empty-state content by default.
        state.isLoading && state.channelItems.isEmpty() -> Box(modifier) { loadingContent() }
        state.channelItems.isEmpty() && state.searchQuery.query.isNotBlank() -> Box(modifier) { emptySearchContent(state.searchQuery.query) }
        state.channelItems.isEmpty() -> Box(modifier) { emptyContent() }
        else -> LazyColumn(modifier = modifier, contentPadding = contentPadding) {
            items(state.channelItems, key = { it.channel.cid }) { channelContent(it) }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelItem(
    channelItem: ChannelItemState,
    currentUser: User?,
    onChannelClick: (Channel) -> Unit,
    onChannelLongClick: (Channel) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable RowScope.(ChannelItemState) -> Unit = {},
    centerContent: @Composable RowScope.(ChannelItemState) -> Unit = {},
    trailingContent: @Composable RowScope.(ChannelItemState) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { onChannelClick(channelItem.channel) },
                onLongClick = { onChannelLongClick(channelItem.channel) },
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The three slots default to nothing here, so a row stays blank unless the caller fills
        // them; the SDK's ChannelItem shows the avatar, the channel name with its last message,
        // and the time with the unread count by default.
        leadingContent(channelItem)
        centerContent(channelItem)
        trailingContent(channelItem)
    }
}

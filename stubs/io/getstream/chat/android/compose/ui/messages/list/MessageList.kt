// Stand-in for the Stream Chat SDK's compose MessageList (io.getstream:stream-chat-android-compose, not served
// here): the list view model's messages, oldest first, each drawn by itemContent; the list keeps to its end.
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

/** The list's scroll state, one per thread (parentMessageId) or for the channel. */
@Composable
fun rememberMessageListState(parentMessageId: String? = null): LazyListState = rememberLazyListState()

@Composable
fun MessageList(
    viewModel: MessageListViewModel,
    modifier: Modifier = Modifier,
    messagesLazyListState: LazyListState = rememberMessageListState(),
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult?) -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    itemContent: @Composable (MessageItemState) -> Unit,
) {
    val items = viewModel.currentMessagesState.messageItems
    if (items.isEmpty() && !viewModel.currentMessagesState.isLoading) {
        Box(modifier) { emptyContent() }
        return
    }
    LaunchedEffect(items.size) {
        if (items.isNotEmpty()) messagesLazyListState.scrollToItem(items.lastIndex)
    }
    LazyColumn(modifier = modifier, state = messagesLazyListState) {
        items(items, key = { it.message.id }) { itemContent(it) }
    }
}

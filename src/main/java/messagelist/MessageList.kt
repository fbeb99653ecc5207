/*
 * Shows the list state's message items in a lazy column, each drawn by the caller's itemContent.
 */
package messagelist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.ReactionSortingByCount
import state.MessageItem
import state.MessageListState
import ui.chat.compose.MessageListConfig

/** The list state's messages, each drawn by itemContent. */
@Composable
fun MessageList(
    messageList: MessageListState,
    reactionSorting: ReactionSortingByCount,
    config: MessageListConfig,
    itemContent: @Composable (MessageItem) -> Unit,
) {
    LazyColumn {
        // Items are keyed by message id, so an item keeps its remembered state when others are
        // inserted around it. LazyColumn throws on duplicate keys.
        items(messageList.messageItems, key = { it.message.id }) { itemContent(it) }
    }
}

package viewmodel

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import androidx.lifecycle.ViewModelProvider
import messages.MessageGrouping

/** The factory of one channel's conversation view models: the chat SDK's, with the grouping's time window. */
class MessageListConfig(
    context: Context,
    channelId: String,
    chatClient: ChatClient,
    messageGrouping: MessageGrouping,
) : ViewModelProvider.Factory by MessagesViewModelFactory(
    context, chatClient, channelId, (messageGrouping as MessageGrouping.TimeWindow).millis,
)

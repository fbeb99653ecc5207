package app.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelMute
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.state.extensions.globalState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the user can do to a whole channel through the chat client: mute, unmute, delete, leave. */
class ChannelActionsViewModel(private val client: ChatClient) : ViewModel() {
    /** The channels the user muted. */
    val mutes: StateFlow<List<ChannelMute>> = client.globalState.channelMutes

    fun muteChannel(channel: Channel) {
        viewModelScope.launch { client.muteChannel(channel.type, channel.id).await() }
    }

    fun unmuteChannel(channel: Channel) {
        viewModelScope.launch { client.unmuteChannel(channel.type, channel.id).await() }
    }

    fun deleteChannel(channel: Channel) {
        viewModelScope.launch { client.deleteChannel(channel.type, channel.id).await() }
    }

    fun leaveChannel(channel: Channel) {
        viewModelScope.launch { client.leaveChannel(channel.type, channel.id).await() }
    }
}

/** Makes the ChannelActionsViewModel over the client, for the channels the filter keeps in the sort's order. */
class ChannelQuery(
    private val client: ChatClient,
    private val sort: QuerySortByField<Channel>,
    private val filter: FilterObject,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelActionsViewModel(client) as T
}

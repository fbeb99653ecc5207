// Stand-in for the Stream Chat SDK's compose ChannelListViewModel and its factory
// (io.getstream:stream-chat-android-compose, not served here): the connected user's channels that the filter
// keeps, in the sort's order, narrowed by the search text (a channel's title or a member's name), loaded again
// each second while the list lives (in place of the service's events).
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.state.channels.list.ChannelItemState
import io.getstream.chat.android.compose.state.channels.list.ChannelsState
import io.getstream.chat.android.compose.state.channels.list.SearchQuery
import io.getstream.chat.android.compose.ui.util.ChannelNameFormatter
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChannelListViewModel(
    private val chatClient: ChatClient,
    private val querySort: QuerySortByField<Channel>,
    filters: FilterObject?,
) : ViewModel() {

    val user: StateFlow<User?> = chatClient.currentUser

    var channelsState by mutableStateOf(ChannelsState())
        private set

    private val filter = MutableStateFlow(filters ?: Filters.neutral())
    private val query = MutableStateFlow("")
    private val loaded = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            combine(chatClient.channels, chatClient.mutedCids, filter, query, loaded) { channels, muted, filter, query, loaded ->
                val user = chatClient.currentUser.value
                // This stub filters and sorts the client's channels in memory, whereas the SDK's
                // view model sends the filter and sort to the service in a channels query and
                // pages the results.
                val kept = querySort.sortChannels(channels.values.filter { filter.matches(it) && matchesSearch(it, query, user) })
                ChannelsState(
                    isLoading = !loaded,
                    channelItems = kept.map { ChannelItemState(it, it.cid in muted, if (user == null) 0 else chatClient.unreadCount(it, user)) },
                    searchQuery = SearchQuery(query),
                )
            }.collect { channelsState = it }
        }
        viewModelScope.launch {
            while (isActive) {
                chatClient.sync()
                loaded.value = true
                delay(1000)
            }
        }
    }

    private fun matchesSearch(channel: Channel, query: String, user: User?): Boolean = query.isBlank() ||
        ChannelNameFormatter.defaultFormatter().formatChannelName(channel, user).contains(query.trim(), ignoreCase = true) ||
        channel.members.any { it.user.id != user?.id && it.user.name.contains(query.trim(), ignoreCase = true) }

    fun setFilters(filters: FilterObject) {
        filter.value = filters
    }

    fun setSearchQuery(searchQuery: String) {
        query.value = searchQuery
        channelsState = channelsState.copy(searchQuery = SearchQuery(searchQuery))
    }
}

class ChannelListViewModelFactory(
    private val chatClient: ChatClient,
    private val querySort: QuerySortByField<Channel>,
    private val filters: FilterObject?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelListViewModel(chatClient, querySort, filters) as T
}

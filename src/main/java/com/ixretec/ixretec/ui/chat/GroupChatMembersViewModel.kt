/*
 * Drives a group chat's member screen: it watches one channel, mirrors it in Compose state and
 * runs a server-side member search. Collecting the channel flow starts in init, and each new
 * snapshot lands in channelState, where snapshotFlow turns member changes into a trigger. That
 * trigger and the search text feed one combine, so a change to either issues a fresh queryMembers
 * call. Channel and role edits go through the repository and report loading, then success or
 * error.
 */
package com.ixretec.ixretec.ui.chat

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.ixretec.ixretec.api.model.ChannelRole
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.api.model.EditChannelRoleRequest
import com.ixretec.ixretec.api.model.UsersWithRole
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.state.extensions.watchChannelAsState
import io.getstream.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class GroupChatMembersViewModel @Inject constructor(
    private val chatClient: ChatClient,
    private val chatRepository: ChatRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The value must be present in saved state; if it is missing, the ViewModel throws at
     * construction.
     */
    private val cid = savedStateHandle.get<String>("cid")!!

    private val channelController = chatClient.channel(cid)

    /**
     * 30 is the message limit for the watched channel state, and the flow is scoped to the
     * ViewModel.
     */
    private val channelFlow = chatClient.watchChannelAsState(cid, 30, viewModelScope)

    /**
     * Read once at construction, so a later change of user is not picked up.
     */
    private val currentUser = chatClient.getCurrentUser()

    private val channelState = mutableStateOf(Channel())
    val channel
        get() = channelState.value

    /**
     * Emits when channelState changes to a channel whose members differ from the last emitted
     * list.
     */
    private val channelMembers: Flow<List<Member>> = snapshotFlow { channel.members }

    private val searchQueryState = MutableStateFlow("")
    val searchQuery: MutableStateFlow<String> get() = searchQueryState

    /**
     * The member list only triggers a refresh; members are fetched again from the server, from
     * offset 0 and at most 75 of them. An empty query uses a neutral filter, so all members up to
     * that limit come back; otherwise names are matched by autocomplete.
     */
    private val filteredMembers = searchQueryState
        .combine(channelMembers) { query, _ ->
            val filter =
                if (query.isEmpty()) Filters.neutral() else Filters.autocomplete("name", query)
            try {
                val result = channelController.queryMembers(
                    0,
                    75,
                    filter,
                    QuerySortByField()
                ).await()
                // A failed result and a thrown exception both yield an empty list, so the UI
                // cannot tell an error from no matches.
                when (result) {
                    is Result.Success -> {
                        val members = result.value
                        "Query succeeded. Number of members: ${members.size}"
                        members
                    }

                    is Result.Failure -> {
                        "Query failed. Error: ${result.value}"
                        emptyList()
                    }
                }
            } catch (e: Exception) {
                "Exception during queryMembers: ${e.message}"
                emptyList<Member>()
            }
        }

    val currentUserValue get() = currentUser

    val filteredMembersValue get() = filteredMembers

    private fun setChannel(channel: Channel) {
        channelState.value = channel
    }

    init {
        observeChannel()
    }

    fun observeChannel() {
        viewModelScope.launch {
            // flatMapLatest drops the previous channel state's flows when a new one arrives. Any
            // change in data, member count or members rebuilds a Channel, marks it read and stores
            // it.
            channelFlow.filterNotNull().flatMapLatest { channelState ->
                combine(channelState.channelData, channelState.membersCount, channelState.members) { _, _, _ ->
                    channelState.toChannel()
                }
            }.collect { channel: Channel ->
                chatClient.markRead(channel.type, channel.id).enqueue()
                setChannel(channel)
            }
        }
    }

    /**
     * Set the current query util to get the results we want.
     *
     * @param query The user query.
     */
    fun setSearchQuery(query: String) {
        searchQueryState.value = query
    }

    /**
     * Uses the cid passed in, not the one from saved state, and maps any failure to a network
     * error.
     */
    fun editChannel(cid: String, editChannelRequest: EditChannelRequest) =
        liveData(viewModelScope.coroutineContext) {
            // Loading is emitted first. Success follows if the repository call returns
            // without throwing, an error if it throws.
            this.emit(Resource.loading(Unit))
            kotlin.runCatching {
                chatRepository.editChannel(cid, editChannelRequest)
                this.emit(Resource.success(Unit))
            }.onFailure { this.emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null))) }
        }

    fun editChannelRole(memberId: String, memberRole: ChannelRole) =
        flow {
            emit(Resource.loading(Unit))
            kotlin.runCatching {
                chatRepository.editChannelRole(
                    cid,
                    EditChannelRoleRequest(
                        listOf(
                            UsersWithRole(
                                memberId,
                                memberRole
                            )
                        )
                    )
                )
                emit(Resource.success(Unit))
            }.onFailure { emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null))) }
        }
}

/*
 * Lets a user pick extra members for an existing chat channel and submit them. The watched channel
 * is copied into Compose state, and snapshotFlow turns that state and the selection back into
 * flows. The channel's community_id and the query text form a paged member search. Each result is
 * marked against the current selection and the existing membership. submit sends the selected ids
 * in one edit request and reports progress through LiveData.
 */
package com.ixretec.ixretec.ui.chat

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.state.extensions.watchChannelAsState
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.repository.AccountRepository
import repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddGroupChatMemberViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    chatClient: ChatClient,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The "cid" argument must be present in saved state, or the !! throws while the view model is
     * being built.
     */
    private val channelId = savedStateHandle.get<String>("cid")!!
    private val channelState =
        chatClient.watchChannelAsState(channelId, 30, viewModelScope)

    val queryState = MutableStateFlow<String?>(null)
    private val selectedMembersState = mutableStateOf<Map<String, ProfileListItem>>(emptyMap())
    private val selectedMembersFlow = snapshotFlow { selectedMembers }
    /**
     * Starts as an empty Channel, so the flows built from channelFlow first see a blank channel
     * until the watched state arrives.
     */
    private val channelHolder = mutableStateOf(Channel())
    private val channelFlow = snapshotFlow { channel }

    val channel: Channel get() = channelHolder.value
    val selectedMembers: Map<String, ProfileListItem> get() = selectedMembersState.value

    private fun setChannel(channel: Channel) {
        channelHolder.value = channel
    }

    private fun setSelectedMembers(members: Map<String, ProfileListItem>) {
        selectedMembersState.value = members
    }

    init {
        observeChannel()
    }

    // Refreshes the channel snapshot whenever its data or member count changes
    private fun observeChannel() {
        viewModelScope.launch {
            // flatMapLatest follows only the newest non-null state, and combine rebuilds a Channel
            // snapshot each time the channel data or the member count emits.
            channelState.filterNotNull().flatMapLatest { state ->
                combine(
                    state.channelData,
                    state.membersCount
                ) { _, _ -> state.toChannel() }
            }.collect {
                setChannel(it)
            }
        }
    }

    /**
     * as? yields null when the key is missing or not a String, and communityName drops those
     * nulls.
     */
    private val communityId: Flow<String?> = channelFlow
        .map { it.extraData["community_id"] as? String }

    val communityName: Flow<String> = communityId
        .filterNotNull()
        .flatMapLatest { id -> accountRepository.getCommunity(id).map { it.name!! } }

    fun removeMember(member: ProfileListItem) {
        // Removing an id that isn't selected leaves the state untouched.
        if (selectedMembers.containsKey(member.id))
            setSelectedMembers(selectedMembers - member.id)
    }

    fun addMember(member: ProfileListItem) {
        if (!selectedMembers.containsKey(member.id)) {
            // The count is existing members plus the current selection. For example, 70 members
            // with 5 selected gives 75, so one more add goes through and the next is refused.
            if (totalCount.value < 76) {
                setSelectedMembers(selectedMembers + (member.id to member))
            }
        }
    }

    fun clearSelection() {
        setSelectedMembers(emptyMap())
    }

    /**
     * Started eagerly so that addMember can read a current value at once; it reads 0 until both
     * flows have emitted.
     */
    val totalCount: StateFlow<Int> = channelFlow
        .combine(selectedMembersFlow) { channel, selected -> channel.memberCount + selected.size }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0
        )

    /**
     * The filter skips channels without a String community_id, including the initial empty
     * Channel, so the cast below can't fail. distinctUntilChanged drops a request equal to the
     * previous one.
     */
    private val listQuery = channelFlow
        .filter { it.extraData["community_id"] is String }
        .combine(queryState) { channel, q ->
            ChatRepository.MemberSearchRequest(
                communityId = channel.extraData["community_id"] as String,
                type = this@AddGroupChatMemberViewModel.channel.getChatType(),
                params = q?.let { mapOf("q" to it) },
                customOrderBy = "accounts.object.companies"
            )
        }
        .distinctUntilChanged()

    /**
     * flatMapLatest drops the previous search whenever the request changes, and cachedIn shares
     * the pages between collectors.
     */
    private val members = listQuery.flatMapLatest {
        chatRepository.searchMembers(it, convertToProfile = true)
    }.cachedIn(viewModelScope)

    // Users already in the channel show as selected and can't be toggled
    val searchList: Flow<PagingData<ProfileListItem>> =
        combine(members, selectedMembersFlow, channelFlow) { data, selected, channel ->
            data.map {
                // A result counts as a current member when its id matches a channel member's user
                // id.
                val current = channel.members.any { it1 -> it1.user.id == it.id }

                it.copy(
                    isSelected = selected.containsKey(it.id) || current,
                    isSelectable = !current
                )
            }
        }
        .cachedIn(viewModelScope)

    /**
     * The liveData block emits loading first, then success. Any throwable from editChannel becomes
     * a NETWORK_ERROR.
     */
    fun submit(): LiveData<Resource<Unit>> =
        liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading(Unit))
            try {
                chatRepository.editChannel(
                    channelId,
                    EditChannelRequest(
                        addMembers = selectedMembers.map { it.value.id }
                    )
                )
                emit(Resource.success(Unit))
            } catch (e: Throwable) {
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null)))
            }
        }


    fun setQuery(query: String?) {
        // A null query leaves out the "q" search parameter.
        queryState.value = query
    }
}

/*
 * Exposes one chat channel, named by the "cid" saved-state argument, to the UI, along with the
 * signed-in user and the issue-reporting service of the current community. The channel is watched
 * through the chat client, and every change to its data, member count or members is rebuilt into a
 * Channel snapshot held in channelState. Member edits go through ChatRepository and report
 * loading, then success or error, as Resource values.
 */
package com.ixretec.ixretec.ui.chat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import repository.ChatRepository
import app.repository.ServicesRepository
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.ChannelRole
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.api.model.EditChannelRoleRequest
import com.ixretec.ixretec.api.model.UsersWithRole
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.state.extensions.watchChannelAsState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChannelInfoViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val serviceRepository: ServicesRepository,
    private val chatRepository: ChatRepository,
    chatClient: ChatClient,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null communities are dropped, so the service lookup below only runs once a community is
     * known.
     */
    private val communities = accountRepository.communityFlow().filterNotNull()

    /**
     * The "cid" argument must be present; if it is missing, construction throws a
     * NullPointerException.
     */
    private val channelCid = savedStateHandle.get<String>("cid")!!
    private val channelController = chatClient.watchChannelAsState(channelCid, 0, viewModelScope)
    private val currentUser = chatClient.getCurrentUser()

    /**
     * Holds an empty Channel until the first snapshot arrives, so getChannel never returns null.
     */
    private val channelState = mutableStateOf(Channel())
    /**
     * switchMap starts a fresh service load for each community emitted and drops the previous
     * one's results.
     */
    private val serviceResource = communities.asLiveData(viewModelScope.coroutineContext).switchMap {
        serviceRepository.loadServiceByType(it.id, IxretecService.ISSUEREPORTING, false)
    }
    private val service = serviceResource.map { it.data }


    init {
        observeChannel()
    }

    private fun observeChannel() {
        viewModelScope.launch {
            // flatMapLatest cancels the previous combine whenever the controller emits a new
            // channel state. combine then fires when any of the three flows changes, and the
            // values it passes are ignored because toChannel reads the whole state.
            channelController.filterNotNull().flatMapLatest { channelState ->
                combine(
                    channelState.channelData,
                    channelState.membersCount,
                    channelState.members
                ) { _, _, _, ->
                    channelState.toChannel()
                }
            }.collect { channel -> setChannel(channel) }
        }
    }


    /**
     * The flow is cold, so the request runs again on each collection. Every failure becomes a
     * NETWORK_ERROR with no details.
     */
    fun editChannelRole(memberId: String, memberRole: ChannelRole) = flow {
        emit(Resource.loading(Unit))

        try {
            chatRepository.editChannelRole(channelCid, EditChannelRoleRequest(listOf(
                UsersWithRole(memberId, memberRole)
            )))
            emit(Resource.success(Unit))

        } catch (throwable: Throwable) {
            // Failures are passed on to the collector
            emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null)))
        }
    }

    fun getCurrentUser() = currentUser
    fun getService() = service
    fun getChannel() = channelState.value

    /**
     * Each call returns a new LiveData, and the request runs once that LiveData becomes active.
     */
    fun removeMember(userId: String) = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading(Unit))

        try {
            chatRepository.editChannel(channelCid, EditChannelRequest(removeMembers = listOf(userId)))
            emit(Resource.success(Unit))

        } catch (throwable: Throwable) {
            // Failures are passed on to the observer
            emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null)))
        }
    }

    private fun setChannel(channel: Channel) {
        channelState.value = channel
    }
}

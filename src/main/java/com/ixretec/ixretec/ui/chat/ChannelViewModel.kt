/*
 * Holds the chat channel named by the saved "cid" argument as Compose state, and renames it on
 * request. At creation it watches that channel through the chat client. Each non-null, changed
 * channel state becomes a Channel that is rebuilt whenever the state's data or member count
 * updates. Every rebuilt Channel is marked read and then stored. Renames go through the repository
 * and report loading, then success or error, as LiveData.
 */
package com.ixretec.ixretec.ui.chat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.api.utils.ApiError
import dagger.hilt.android.lifecycle.HiltViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.state.extensions.watchChannelAsState
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import repository.ChatRepository

@HiltViewModel
class ChannelViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val chatClient: ChatClient,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing "cid" throws here, when the view model is created.
     */
    private val channelId = savedStateHandle.get<String>("cid")!!
    private val channelFlow = chatClient.watchChannelAsState(channelId, 0, viewModelScope)

    /**
     * Starts as an empty Channel, so readers of channel get a value before the first emission.
     */
    private val channelState = mutableStateOf(Channel())
    val channel: Channel get() = channelState.value

    /**
     * The property initializers above run first, so channelFlow is set before observing starts.
     */
    init {
        observeChannel()
    }

    private fun observeChannel() {
        viewModelScope.launch {
            channelFlow
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest {
                    // Re-emit the channel whenever its data or member count changes
                    combine(it.channelData, it.membersCount) { _, _ ->
                        it.toChannel()
                    }
                }.collect {
                    // The read call is enqueued rather than awaited, so storing the channel does
                    // not wait for it.
                    chatClient.markRead(it.type, it.id).enqueue()
                    setChannel(it)
                }
        }
    }

    private fun setChannel(channel: Channel) {
        channelState.value = channel
    }

    /*
        Changes the channel name
     */
    fun editChannelName(newChatName: String) = liveData(viewModelScope.coroutineContext) {

        emit(Resource.loading(Unit))
        try {
            chatRepository.editChannel(channelId, EditChannelRequest(name = newChatName))
            // Success is emitted only when editChannel returns without throwing.
            emit(Resource.success(Unit))
        } catch (e: Throwable) {
            // A refused or failed edit is reported, so the screen shows its error and stays open.
            emit(Resource.error<Unit>(ApiError(Resource.ErrorType.REQUEST_ERROR, null)))
        }
    }
}

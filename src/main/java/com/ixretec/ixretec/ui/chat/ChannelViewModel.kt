package com.ixretec.ixretec.ui.chat

import Xd.O
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.mvp.Resource
import hb.z_2
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import repository.ChatRepository

class ChannelViewModel(
    private val chatRepository: ChatRepository,
    private val chatClient: z_2,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The saved state must hold "cid"; without it, construction throws NullPointerException.
     */
    private val channelId = savedStateHandle.get<String>("cid")!!
    private val channelFlow = chatClient.O(channelId, 0, viewModelScope)

    /**
     * Holds an empty Channel until the first emission arrives.
     */
    private val channelState = mutableStateOf(Channel())
    val channel: Channel get() = channelState.value

    init {
        observeChannel()
    }

    private fun observeChannel() {
        viewModelScope.launch {
            // Equal consecutive values are skipped, and flatMapLatest cancels the previous
            // channel's combine when a new one arrives, so only the latest channel is observed.
            channelFlow
                .distinctUntilChanged()
                .flatMapLatest {
                    // Re-emit the channel whenever its data or member count changes
                    combine(it.o(), it.w()) { _, _ ->
                        it.l()
                    }
                }.collect {
                    chatClient.M0(it.type, it.id)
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

        // Loading is emitted before the request so observers see it while the edit runs.
        emit(Resource.loading(Unit))
        try {
            chatRepository.editChannel(channelId, EditChannelRequest(name = newChatName))
            emit(Resource.success(Unit))
        } catch (e: Throwable) {
            // ignore
        }
    }
}

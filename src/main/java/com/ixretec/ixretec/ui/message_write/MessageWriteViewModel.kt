/*
 * Holds compose-screen state as two StateFlows of ApiResult, one for the current message and one
 * for the send outcome, each exposed read-only. The setters use update and copy, so only loaded
 * changes, plus data for the message, and every other field is kept.
 */
package com.ixretec.ixretec.ui.message_write

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MessageWriteViewModel : ViewModel() {

    private val messageState: MutableStateFlow<ApiResult<Message>> = MutableStateFlow(ApiResult())
    val messageFlow: StateFlow<ApiResult<Message>> = messageState.asStateFlow()

    private val sendState: MutableStateFlow<ApiResult<Void>> = MutableStateFlow(ApiResult())
    val sendResult: StateFlow<ApiResult<Void>> = sendState.asStateFlow()
    /**
     * The previous result is kept; only loaded becomes false.
     */
    fun clearSendResult() {
        sendState.update { it.copy(loaded = false) }
    }

    fun setSendComplete() {
        sendState.update { it.copy(loaded = true) }
    }

    fun setMessage(message: Message) {
        messageState.update { it.copy(data = message, loaded = true) }
    }

    /**
     * The last message stays in data; only loaded is reset.
     */
    fun clearMessage() {
        messageState.update { it.copy(loaded = false) }
    }
}

package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.util.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * The activity's word that a reply was sent from a screen above, for the screen below to confirm;
 * that screen clears it once it has.
 */
@HiltViewModel
class ChatViewModel @Inject constructor() : ViewModel() {
    private val sent = MutableStateFlow(ApiResult<Reply>())
    val messageSentEvents: StateFlow<ApiResult<Reply>> = sent

    fun clearMessageSentEvent() {
        sent.value = ApiResult()
    }
}

package com.ixretec.ixretec.ui.message_write

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.MessageRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.Resource.ResourceTypeEnum
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The legacy message forms' view model, shared by the host (NewMessageWriteFragment) and its forms: the
 * channel to post in (channelId, else the community's first channel), the message of the picked type that
 * the form fills in, its files and the silent flag, and the sending to the community.
 */
@HiltViewModel
class MessageFormViewModel @Inject constructor(
    private val application: Application,
    accountRepository: AccountRepository,
    private val timelineApi: TimelineApi,
    private val messageRepository: MessageRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val community = accountRepository.communityFlow()
    val accountFlow: Flow<Account?> = accountRepository.getAccount()
    val channelFlow = MutableStateFlow<Channel?>(null)
    val groupLiveData: LiveData<QuickList?> = MutableLiveData(null)
    val messageLiveData: LiveData<Message?> = MutableLiveData(null)
    val sendResult = MutableStateFlow<Resource<Message>?>(null)
    private var silent = false
    private var files: List<Uri> = emptyList()

    init {
        val channelId = savedStateHandle.get<String>("channelId")
        viewModelScope.launch {
            val communityId = community.filterNotNull().first().id
            val channels = withContext(Dispatchers.IO) {
                runCatching { timelineApi.getChannels(communityId, include = "message_types").execute().body() }.getOrNull()
            }.orEmpty()
            channelFlow.value = channels.firstOrNull { it.id == channelId } ?: channels.firstOrNull()
        }
    }

    /** A new message of this type for the form, unless the form's message is of this type already. */
    fun loadMsgType(type: MsgTypeEnum) {
        if (messageLiveData.value?.msgType != type) (messageLiveData as MutableLiveData).value = Message().apply { msgType = type }
    }

    fun updateMessage(message: Message) {
        (messageLiveData as MutableLiveData).value = message
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    fun setFiles(files: List<Uri>) {
        this.files = files.toList()
    }

    /** Posts the form's message to the community in the channel, with its files as attachments. */
    fun sendMessage() {
        val message = messageLiveData.value ?: return
        if (sendResult.value?.status == Resource.Status.LOADING) return
        message.channelId = channelFlow.value?.id
        message.attachments = files.map { uri ->
            File().apply {
                name = FilePickerFragment.nameOf(application, uri)
                resourceType = ResourceTypeEnum.FILE
                mimeType = application.contentResolver.getType(uri)
                url = uri.toString()
            }
        }.takeIf { it.isNotEmpty() }
        sendResult.value = Resource.loading(null)
        viewModelScope.launch {
            sendResult.value = messageRepository.sendMessage(community.filterNotNull().first().id, message, silent)
        }
    }
}

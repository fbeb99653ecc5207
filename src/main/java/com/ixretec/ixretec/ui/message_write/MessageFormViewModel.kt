/*
 * The send path runs through sendMessage. It stamps the chosen channel on the form's message and
 * uploads any files under the company's id. Each uploaded file is named after its picked source,
 * and the message is posted through the message repository. sendResult shows LOADING, then the
 * repository's result or a network error. The channel is picked once in init from the community's
 * channels. The form writes its message through loadMsgType and updateMessage, and setFiles and
 * setSilent only take effect if they are called before sendMessage.
 */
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
import attachment.Attachment
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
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
import upload.FileUploader
import upload.UploadedFile
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The legacy message forms' view model, shared by the host (NewMessageWriteFragment) and its forms: the
 * channel to post in (channelId, else the community's first channel), the message of the picked type that
 * the form fills in, its files and the silent flag, and the sending to the community (the files uploaded
 * first, as the company's uploads).
 */
@HiltViewModel
class MessageFormViewModel @Inject constructor(
    private val application: Application,
    private val accountRepository: AccountRepository,
    private val fileUploader: FileUploader,
    private val timelineApi: TimelineApi,
    private val messageRepository: MessageRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val community = accountRepository.communityFlow()
    val accountFlow: Flow<Account?> = accountRepository.getAccount()
    val channelFlow = MutableStateFlow<Channel?>(null)
    val groupLiveData: LiveData<QuickList?> = MutableLiveData(null)
    /**
     * Exposed as read-only LiveData; loadMsgType and updateMessage cast it back to MutableLiveData
     * to write to it.
     */
    val messageLiveData: LiveData<Message?> = MutableLiveData(null)
    /**
     * Null while idle and LOADING during a send; the host sets it back to null after handling a
     * result.
     */
    val sendResult = MutableStateFlow<Resource<Message>?>(null)
    private var silent = false
    private var files: List<Uri> = emptyList()

    init {
        // The channel to preselect; a null id, or one not among the channels, falls back to the
        // first channel.
        val channelId = savedStateHandle.get<String>("channelId")
        viewModelScope.launch {
            val communityId = community.filterNotNull().first().id
            // Fetched on the IO dispatcher. An exception or a null body yields an empty list,
            // which leaves channelFlow null, so a later message carries no channel id.
            val channels = withContext(Dispatchers.IO) {
                runCatching { timelineApi.getChannels(communityId, include = "message_types").execute().body() }.getOrNull()
            }.orEmpty()
            // With channels a and b, channelId b picks b, and channelId c picks a.
            channelFlow.value = channels.firstOrNull { it.id == channelId } ?: channels.firstOrNull()
        }
    }

    /** A new message of this type for the form, unless the form's message is of this type already. */
    fun loadMsgType(type: MsgTypeEnum) {
        // Keeps the filled-in message when the type is unchanged. loadMsgType(EVENT) on an EVENT
        // message does nothing, while loadMsgType(QUESTION) replaces it with an empty QUESTION
        // message.
        if (messageLiveData.value?.msgType != type) (messageLiveData as MutableLiveData).value = Message().apply { msgType = type }
    }

    fun updateMessage(message: Message) {
        (messageLiveData as MutableLiveData).value = message
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    fun setFiles(files: List<Uri>) {
        // Copies the list, so later changes to the caller's list do not reach the send.
        this.files = files.toList()
    }

    /** Uploads the form's files, then posts its message to the community in the channel, with them as attachments. */
    fun sendMessage() {
        // Nothing is sent until the form has supplied a message.
        val message = messageLiveData.value ?: return
        // A second tap while a send is in flight is ignored.
        if (sendResult.value?.status == Resource.Status.LOADING) return
        // Read at send time, so a channel loaded after the form opened is still used; it is null
        // when none loaded.
        message.channelId = channelFlow.value?.id
        sendResult.value = Resource.loading(null)
        viewModelScope.launch {
            // Without files, no company is awaited. With files, the upload waits for a non-null
            // company, and any upload failure ends the send as a network error.
            val uploaded = if (files.isEmpty()) emptyList() else try {
                upload(files.map { Attachment(it) }, accountRepository.companyFlow().filterNotNull().first().id)
            } catch (e: Exception) {
                sendResult.value = Resource.error(com.ixretec.ixretec.api.utils.ApiError(Resource.ErrorType.NETWORK_ERROR, null))
                return@launch
            }
            // Each uploaded file takes the display name of the Uri it came from; when nothing was
            // uploaded, attachments is set to null rather than an empty list.
            message.attachments = uploaded.map { (source, attachment) ->
                attachment.file!!.apply { name = FilePickerFragment.nameOf(application, source.uri!!) }
            }.takeIf { it.isNotEmpty() }
            // Awaits the first non-null community, then stores whatever Resource the repository
            // returns.
            sendResult.value = messageRepository.sendMessage(community.filterNotNull().first().id, message, silent)
        }
    }

    /**
     * Turns the uploader's callback into a suspension: success resumes with the uploaded files,
     * and failure throws its exception into sendMessage's try. Progress reports are ignored.
     */
    private suspend fun upload(attachments: List<Attachment>, companyId: String): List<UploadedFile> = suspendCoroutine {
        fileUploader.upload(attachments, companyId, object : FileUploader.Callback {
            override fun onProgress(progress: Int) {}
            override fun onFailure(message: String, exception: Exception) = it.resumeWithException(exception)
            override fun onSuccess(files: List<UploadedFile>) = it.resume(files)
        })
    }
}

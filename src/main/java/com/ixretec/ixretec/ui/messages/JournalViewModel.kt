package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.attrs.AppExecutors
import app.messages.MessageDao
import app.repository.AccountRepository
import app.repository.EventRepository
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The journal: the messages of the active community's channels, newest first, a page at a
 * time (loadMore asks for the page before the oldest one shown), less those whose stored row a deletion
 * marked; the journal's results of event registration, message writing and a saved read status, which it
 * shows once and clears.
 */
@HiltViewModel
class JournalViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val timelineApi: TimelineApi,
    private val transformer: CompleteMessageTransformer,
    private val eventRepository: EventRepository,
    private val messageDao: MessageDao,
    private val appExecutors: AppExecutors,
) : ViewModel() {
    private val loaded = MutableStateFlow<List<Message>>(emptyList())
    val messages: LiveData<List<Message>> = loaded.asLiveData()
    val loading = MutableLiveData(false)
    val error = MutableLiveData<Resource<Void>?>(null)
    private var community: String? = null
    private var ended = false
    private var pageJob: Job? = null

    private val groupMessageResults = MutableStateFlow(ApiResult<Message>())
    private val readStatusResults = MutableStateFlow(ApiResult<Void>())

    init {
        viewModelScope.launch {
            accountRepository.communityFlow().filterNotNull().map { it.id }.distinctUntilChanged().collect {
                community = it
                refreshGroups()
            }
        }
    }

    /** The next page, unless one is on its way or the last was shown. */
    fun loadMore() {
        val id = community ?: return
        if (loading.value == true || ended) return
        loading.value = true
        val from = loaded.value.lastOrNull()?.createdAt?.time?.div(1000)
        pageJob = viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching { timelineApi.getTimeline(id, CHANNEL, INCLUDE, PAGE_SIZE, from, null).execute() }.getOrNull()
            }
            if (id != community) return@launch
            loading.value = false
            if (response?.isSuccessful == true) {
                val page = transformer.fromCompleteMessage(response.body().orEmpty())
                ended = page.size < PAGE_SIZE
                loaded.value = loaded.value + page
            } else {
                error.value = Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null))
            }
        }
    }

    /** Drops the shown messages whose stored row is marked deleted (read on the disk thread, after the deletion's mark). */
    fun dropDeleted() {
        viewModelScope.launch {
            val deleted = withContext(appExecutors.diskIO().asCoroutineDispatcher()) {
                loaded.value.filter { messageDao.findMessage(it.id)?.isDeleted == true }.map { it.id }
            }
            if (deleted.isNotEmpty()) loaded.value = loaded.value.filterNot { it.id in deleted }
        }
    }

    /** Opening a message reads its channel. */
    fun messageLiveData(message: Message): LiveData<Resource<Void>> = liveData {
        val id = community ?: return@liveData
        val channel = message.channelId ?: return@liveData
        emit(if (saveRead(id, channel)) Resource.success(null) else Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null)))
    }

    /** Saves the channel's read status at the server; a saved one is the journal's read-status result. */
    private suspend fun saveRead(communityId: String, channelId: String): Boolean {
        val response = withContext(Dispatchers.IO) {
            runCatching { timelineApi.markChannelRead(communityId, channelId).execute() }.getOrNull()
        }
        if (response?.isSuccessful == true) readStatusResults.value = ApiResult(loaded = true)
        return response?.isSuccessful == true
    }

    /** A registration made on the event-registration screen, unless the message screen has shown it. */
    fun events(): Flow<ApiResult<Event>> = eventRepository.registrations

    fun clearEvent() {
        eventRepository.registrations.value = ApiResult()
    }

    /** A message sent from a form: one in a group's channel is the group's result, else the journal again. */
    fun messageSent(message: Message) {
        if (message.inGroupId != null && message.inGroupId != community) groupMessageResults.value = ApiResult(message, true)
        else refreshGroups()
    }

    fun groupMessages(): Flow<ApiResult<Message>> = groupMessageResults

    fun readStatuses(): Flow<ApiResult<Void>> = readStatusResults

    fun clearReadStatus() {
        readStatusResults.value = ApiResult()
    }

    /** The journal again from its newest message. */
    fun refreshGroups() {
        pageJob?.cancel()
        loaded.value = emptyList()
        ended = false
        loading.value = false
        loadMore()
    }

    /**
     * The group's channel read (saved at the server) or, as a new message in it leaves it, unread (which
     * the server counts by itself); either ends the group's message result, shown once.
     */
    fun setGroupRead(groupId: String?, channelId: String?, read: Boolean) {
        groupMessageResults.value = ApiResult()
        if (read && groupId != null && channelId != null) viewModelScope.launch { saveRead(groupId, channelId) }
    }

    companion object {
        const val CHANNEL = "all"
        const val INCLUDE = "latest_replies,permissions"
        const val PAGE_SIZE = 10
    }
}

/*
 * The form moves through the states of MessageFormUiState. It starts as Channels once the
 * community's channels load, becomes HasSelectedChannel once a channel is picked, then
 * HasSelectedMsgType once a type is picked; each later state carries the channel list along. Every
 * pick and every passing step check raises navigateToNextPage, which the screen clears through
 * onNavigatedToNextPage. The type's form registers its check through setValidationCheck and pushes
 * edits through updateDetails. validateForm then builds a Message from the current state and the
 * applied quick list, and sendResult shows LOADING and then the repository's result.
 */
package com.ixretec.ixretec.ui.message_write.compose

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.MessageRepository
import com.google.android.gms.maps.model.LatLng
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messagedetails.BasicDetails
import messagedetails.EntityDetails
import messagedetails.IssueDetails
import messagedetails.SimpleDetails
import messagedetails.StandardDetails
import javax.inject.Inject

/**
 * The view model of the new message form (MessageFormScreen names it BaseMessageListFragment): the
 * community's channels, the picked channel and type, the type's details, and the sending of the
 * message through the message repository.
 */
@HiltViewModel
class BaseMessageListFragment @Inject constructor(
    private val application: Application,
    private val accountRepository: AccountRepository,
    private val timelineApi: TimelineApi,
    private val messageRepository: MessageRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts as an empty channel list until the load in init finishes.
     */
    val uiState = MutableStateFlow<MessageFormUiState>(MessageFormUiState.Channels(emptyList()))
    /**
     * Shared eagerly, so the company is collected from creation and reads null only until its
     * first value arrives.
     */
    val company: StateFlow<Company?> = accountRepository.companyFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val account: Flow<Account?> = accountRepository.getAccount()
    /**
     * A one-shot signal: true asks the screen to move on, and onNavigatedToNextPage turns it off
     * so the screen does not act on it twice.
     */
    val navigateToNextPage = MutableStateFlow(false)
    val selectedChannel = MutableStateFlow<FormChannel?>(null)
    val communityEntity: Flow<CommunityEntity?> = accountRepository.communityFlow()
    val issueTypes = MutableStateFlow<Resource<List<IssueType>>>(Resource.success(emptyList()))
    val sendResult = MutableStateFlow<Resource<Message>?>(null)
    val locationState = MutableStateFlow(LocationState.UNKNOWN)
    private var targets: QuickList? = null
    /**
     * Until a form sets its own check, validateForm accepts and sends.
     */
    private var validationCheck: () -> Boolean = { true }

    init {
        val preselected = savedStateHandle.get<String>("channelId")
        viewModelScope.launch {
            val community = communityEntity.filterNotNull().first().id
            val response = withContext(Dispatchers.IO) {
                // Passes showNoChannels, unlike the legacy form's request; an exception leaves
                // response null.
                runCatching { timelineApi.getChannels(community, include = "message_types", showNoChannels = true).execute() }.getOrNull()
            }
            // A thrown request and a non-2xx answer both show the network error over an empty
            // list.
            if (response?.isSuccessful != true) {
                uiState.value = MessageFormUiState.Channels(emptyList(), application.getString(R.string.error_network_error))
                return@launch
            }
            val channels = response.body().orEmpty().map {
                // ISSUE is removed from each channel's types, so it is never offered as a type to
                // pick here.
                FormChannel(it.id, it.name.orEmpty(), it.type, null, it.messageTypes.orEmpty().filter { type -> type != MsgTypeEnum.ISSUE })
            }
            uiState.value = MessageFormUiState.Channels(channels)
            // When the preselected id matches a channel, that channel is selected at once, which
            // also raises navigateToNextPage; an unknown id leaves the list unselected.
            channels.firstOrNull { it.id == preselected }?.let(::selectChannel)
        }
    }

    fun selectChannel(channel: FormChannel) {
        selectedChannel.value = channel
        // Only the matching channel is marked: with channels a and b, selecting b leaves a
        // unselected and marks b selected.
        uiState.value = MessageFormUiState.HasSelectedChannel(uiState.value.channels.map { it.copy(isSelected = it.id == channel.id) }, channel)
        navigateToNextPage.value = true
    }

    fun selectMsgType(type: MsgTypeEnum) {
        // Picking a type before a channel does nothing.
        val channel = selectedChannel.value ?: return
        // An exhaustive when over MsgTypeEnum with no else branch, so any new enum value needs its
        // own branch here.
        val details = when (type) {
            MsgTypeEnum.EVENT -> BasicDetails()
            MsgTypeEnum.DYNAMICSUPPLY -> EntityDetails()
            MsgTypeEnum.ISSUE -> IssueDetails()
            MsgTypeEnum.QUESTION -> SimpleDetails()
            MsgTypeEnum.MESSAGE -> StandardDetails()
        }
        // Builds a fresh form each time, so details entered under another type are dropped.
        uiState.value = MessageFormUiState.HasSelectedMsgType(uiState.value.channels, channel, MessageForm(MessageType(type), details))
        navigateToNextPage.value = true
    }

    fun onNavigatedToNextPage() {
        navigateToNextPage.value = false
    }

    fun validateChannel(): Boolean = (selectedChannel.value != null).also { if (it) navigateToNextPage.value = true }

    /**
     * Passes only once a type is picked, and then raises navigateToNextPage so the type's form is
     * shown.
     */
    fun validateMsgType(): Boolean =
        (uiState.value is MessageFormUiState.HasSelectedMsgType).also { if (it) navigateToNextPage.value = true }

    /** The type's form checks its fields (the check it set); a valid form is sent. */
    fun validateForm(): Boolean = validationCheck().also { if (it) sendMessage() }

    fun setValidationCheck(check: () -> Boolean) {
        validationCheck = check
    }

    fun updateDetails(details: MessageDetails) {
        // Edits that arrive before a type is picked are ignored.
        val state = uiState.value as? MessageFormUiState.HasSelectedMsgType ?: return
        uiState.value = MessageFormUiState.HasSelectedMsgType(state.channels, state.channel, state.form.copy(details = details))
    }

    fun applyQuickList(list: QuickList) {
        targets = list
    }

    fun sendMessage() {
        val state = uiState.value as? MessageFormUiState.HasSelectedMsgType ?: return
        // While a send is LOADING, further taps are ignored.
        if (sendResult.value?.status == Resource.Status.LOADING) return
        val message = Message().apply {
            msgType = state.form.messageType.type
            channelId = state.channel.id
            title = state.form.details.title
            content = state.form.details.content
            // Inside apply, the bare name is the message's field; the qualified this reads the
            // view model's quick list, which is null unless applyQuickList ran.
            targets = this@BaseMessageListFragment.targets
        }
        sendResult.value = Resource.loading(null)
        viewModelScope.launch {
            val community = communityEntity.filterNotNull().first().id
            // Always sent with silent set to false; the repository's Resource replaces LOADING.
            sendResult.value = messageRepository.sendMessage(community, message, false)
        }
    }

    /** The community's issue types: the form offers none (no issue types endpoint), so the list stays empty. */
    fun loadIssueTypes(communityId: String) {
        issueTypes.value = Resource.success(emptyList())
    }

    /**
     * A network error gets the network text, and every other error type gets the server text.
     */
    fun errorMessageRes(errorType: Resource.ErrorType): Int =
        if (errorType == Resource.ErrorType.NETWORK_ERROR) R.string.error_network_error else R.string.error_server_error

    fun clearErrorMessage() {
        // Only the Channels state carries an error message; other states pass through unchanged.
        uiState.value = when (val state = uiState.value) {
            is MessageFormUiState.Channels -> state.copy(errorMessage = null)
            else -> state
        }
    }

    fun updateLocationState(state: LocationState) {
        locationState.value = state
    }

    fun setLocation(location: LatLng) {}

    fun setLocationString(location: String) {}
}

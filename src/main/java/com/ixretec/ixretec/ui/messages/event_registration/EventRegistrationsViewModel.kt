/*
 * Loads the event for the saved-state id and the account's registrations for it, both as eager
 * StateFlows started when the view model is created, and cancels registrations. cancel needs the
 * event to have arrived first, and its outcome lands in messageRes as a string resource.
 */
package com.ixretec.ixretec.ui.messages.event_registration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import app.repository.MessageRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The event (message "id" of the registration graph) and the account's registrations for it, which the
 * registration screen and the registrations sheet share; cancels a registration.
 */
@HiltViewModel
class EventRegistrationsViewModel @Inject constructor(
    messageRepository: MessageRepository,
    private val eventRepository: EventRepository,
    transformer: CompleteMessageTransformer,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws at construction when the navigation arguments carry no id.
     */
    private val id: String = requireNotNull(savedStateHandle["id"])

    /**
     * The message is fetched with reload true; resources without data, or whose message is not an
     * Event, are skipped, so the value stays null until an Event arrives.
     */
    val event: StateFlow<Event?> = messageRepository.getCompleteMessage(id, true).asFlow()
        .mapNotNull { resource -> resource.data?.let { transformer.fromCompleteMessage(it) as? Event } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reads loading with no data until the repository flow first emits.
     */
    val registrations: StateFlow<Resource<List<EventRegistration>>> = eventRepository.getMyEventRegistrations(id)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading(null))

    /** The outcome of the last cancellation, shown once. */
    val messageRes = MutableStateFlow<Int?>(null)

    fun cancel(registrationId: String) {
        // Does nothing while the event has not loaded.
        val event = event.value ?: return
        viewModelScope.launch {
            eventRepository.deleteEventRegistration(event, registrationId).collect {
                // Loading emissions are skipped; any other status that is not success counts as a
                // failure.
                if (it.status != Resource.Status.LOADING) {
                    messageRes.value = if (it.status == Resource.Status.SUCCESS) R.string.event_registration_cancelled
                    else R.string.event_registration_cancel_failed
                }
            }
        }
    }
}

/*
 * Runs event registration as a StateFlow of EventRegistrationState that the screen collects.
 * register(event) starts the request and, on success, passes each returned registration to the
 * presenter overload, which keeps an unpaid one with a checkout URL as the pending checkout. The
 * screen then calls checkoutStarted once it opens the URL, and handleCheckoutResult with the
 * outcome, which uses up the pending checkout. dismissMessage clears any shown message.
 */
package com.ixretec.ixretec.ui.messages.event_registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.model.EventRegistrationRequest
import com.ixretec.ixretec.api.model.PaymentStatus
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Registers the account for the event, and takes an unpaid registration through its checkout. */
@HiltViewModel
class EventRegistrationViewModel @Inject constructor(
    private val eventRepository: EventRepository,
) : ViewModel(), EventRegistrationPresenter {
    private val _state = MutableStateFlow(EventRegistrationState())
    val state: StateFlow<EventRegistrationState> = _state

    /**
     * The pending checkout between register and handleCheckoutResult; when several registrations
     * qualify, the last one processed is kept.
     */
    private var checkout: Pair<Event, EventRegistration>? = null

    fun register(event: Event) {
        // A new attempt replaces the whole state, dropping any earlier checkout URL or message.
        _state.value = EventRegistrationState(isRegistering = true)
        viewModelScope.launch {
            val result = eventRepository.registerForEvent(event.id, REDIRECT_SUCCESS, REDIRECT_CANCELED, EventRegistrationRequest())
            if (result.status == Resource.Status.SUCCESS) {
                _state.value = EventRegistrationState(registered = true)
                // Publishes the event as registered through the repository's registrations value.
                eventRepository.registrations.value = ApiResult(event, true)
                result.data.orEmpty().forEach { register(event, it) }
            } else {
                _state.value = EventRegistrationState(
                    messageRes = R.string.event_registration_failed,
                    errorText = result.error?.errorBody?.message,
                )
            }
        }
    }

    override fun register(event: Event, registration: EventRegistration) {
        val url = registration.checkoutUrl
        // Paid registrations and ones without a checkout URL need no further step and leave the
        // state as it is.
        if (url != null && registration.paymentStatus != PaymentStatus.PAID) {
            checkout = event to registration
            _state.value = _state.value.copy(checkoutUrl = url)
        }
    }

    /** The checkout was opened. */
    fun checkoutStarted() {
        _state.value = _state.value.copy(checkoutUrl = null)
    }

    /** A paid checkout marks the registration paid; otherwise its payment stays unpaid and the screen says so. */
    fun handleCheckoutResult(paid: Boolean) {
        val (event, registration) = checkout ?: return
        // Cleared first, so a repeated result finds no pending checkout and returns early.
        checkout = null
        if (paid) {
            viewModelScope.launch { eventRepository.updateRegistrationPaymentStatus(event, registration.id) }
        } else {
            _state.value = _state.value.copy(messageRes = R.string.event_registration_unpaid)
        }
    }

    fun dismissMessage() {
        _state.value = _state.value.copy(messageRes = null, errorText = null)
    }

    private companion object {
        const val REDIRECT_SUCCESS = "hubapp://event-registration/success"
        const val REDIRECT_CANCELED = "hubapp://event-registration/canceled"
    }
}

package com.ixretec.ixretec.ui.messages.event_registration

import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration

/** Goes on with a registration the server made for the event: an unpaid one to its checkout. */
interface EventRegistrationPresenter {
    fun register(event: Event, registration: EventRegistration)
}

/**
 * What the registration screen shows: a registration under way, one made, the checkout to open, and a
 * message (the server's refusal, or the string's) until it is dismissed.
 */
data class EventRegistrationState(
    val isRegistering: Boolean = false,
    val registered: Boolean = false,
    val checkoutUrl: String? = null,
    val messageRes: Int? = null,
    val errorText: String? = null,
)

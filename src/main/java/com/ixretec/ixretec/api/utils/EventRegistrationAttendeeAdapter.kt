/*
 * Sets up PolyTypeAdapter for EventRegistrationAttendee with the "type" key,
 * FallbackEventRegistrationAttendee and a mapping lambda.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.EventRegistrationAttendee
import com.ixretec.ixretec.api.model.FallbackEventRegistrationAttendee

class EventRegistrationAttendeeAdapter : PolyTypeAdapter<EventRegistrationAttendee>("type",
    FallbackEventRegistrationAttendee::class.java,
    { type: String ->
        when (type) {
            "user" -> "UserAttendee"
            "external" -> "ExternalAttendee"
            else -> "FallbackEventRegistrationAttendee"
        }
    })

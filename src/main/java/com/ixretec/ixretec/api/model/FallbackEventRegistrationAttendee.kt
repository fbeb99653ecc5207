package com.ixretec.ixretec.api.model

/**
 * An attendee of a type the app has no class for.
 */
class FallbackEventRegistrationAttendee : EventRegistrationAttendee()

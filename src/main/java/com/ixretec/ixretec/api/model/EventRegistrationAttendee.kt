package com.ixretec.ixretec.api.model

/**
 * A person on an event registration. The JSON field "type" chooses the subclass (see
 * EventRegistrationAttendeeAdapter).
 */
abstract class EventRegistrationAttendee

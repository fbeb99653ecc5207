package com.ixretec.ixretec.api.model

/**
 * Moves an event registration along transition, with a note for the attendee and one for the
 * organisers only.
 */
data class UpdateEventRegistrationStatusRequest(
    val transition: String,
    val note: String,
    val noteInternal: String,
)

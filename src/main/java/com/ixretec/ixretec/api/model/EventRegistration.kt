package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * A registration for an event, made by fromAccount for fromEntity. registrationNumber and the
 * prefix fields make up the number shown to the attendee; checkoutUrl is the payment page of a
 * paid event.
 */
@Entity(tableName = "event_registrations")
data class EventRegistration(
    @PrimaryKey val id: String,
    val createdAt: OffsetDateTime,
    val eventId: String,
    val fromAccount: Account,
    val fromEntity: Company,
    val attendees: List<EventRegistrationAttendee>?,
    val comment: String?,
    val paymentStatus: PaymentStatus?,
    val status: EventRegistrationStatus?,
    val checkoutUrl: String?,
    val registrationNumber: Int,
    val registrationPrefix: String?,
    val registrationPrefixNumber: String?,
    val permissions: List<String>,
)

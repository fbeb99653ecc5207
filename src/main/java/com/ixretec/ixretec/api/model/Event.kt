package com.ixretec.ixretec.api.model

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * A message announcing an event. date, startDate/endDate and startTime/endTime are the server's
 * display texts; startDateTime/endDateTime the moments. Members register for it (canRegister,
 * maxAttendees, pricing); myRegistration is the current account's registration.
 */
@Entity(tableName = "event", primaryKeys = ["id"])
open class Event : Message() {
    var presentCount: Int? = null
    var presenceId: String? = null
    var date: String? = null
    var endDate: String? = null
    var startDate: String? = null
    var endTime: String? = null
    var startTime: String? = null

    @get:JvmName("getIsPresent")
    @set:JvmName("setIsPresent")
    var isPresent: Boolean? = null
    var calendarOnly: Boolean? = null
    var place: String? = null
    var canRegister: Boolean? = null
    var latestRegistered: List<Presence>? = null
    var myRegistration: EventRegistration? = null
    var maxAttendees: Int? = null
    var startDateTime: OffsetDateTime? = null
    var endDateTime: OffsetDateTime? = null
    var closeDate: OffsetDateTime? = null

    @get:JvmName("getIsFullDayEvent")
    @set:JvmName("setIsFullDayEvent")
    var isFullDayEvent: Boolean? = null
    var pricing: Pricing? = null
    var myRegistrationsCount: Int? = null
}

package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A booking of a bookable of the service serviceId, with the slots it takes.
 */
@Entity(tableName = "bookings")
data class Booking(
    @PrimaryKey val id: String,
    val serviceId: String,
    val startDate: Date?,
    val endDate: Date?,
    val createdOn: Date?,
    val bookable: Bookable?,
    val slots: List<BookableSlot>?,
) {
    /**
     * The orders of the bookings list; toString gives the API's sort value.
     */
    enum class Sort(private val sortOn: String) {
        START_DATE_ASC("startDateAsc"),
        END_DATE_ASC("endDateAsc"),
        CREATED_ON_DESC("createdOnDesc"),
        ;

        override fun toString(): String = sortOn
    }
}

package com.ixretec.ixretec.api.model

/**
 * A time slot of a bookable; canBook is false when it is taken or closed.
 */
data class BookableSlot(
    val period: Period,
    val canBook: Boolean,
) {
    /**
     * nameShort is the slot's short label, such as its start time.
     */
    data class Period(
        val nameShort: String,
    )
}

package com.ixretec.ixretec.api.model

/**
 * Something that can be booked (a room, a parking space, ...) of the service serviceId, with its
 * category and location.
 */
data class Bookable(
    val id: String,
    val serviceId: String,
    val category: String?,
    val location: String?,
)

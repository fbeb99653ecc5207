package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Something that can be booked (a room, a parking space, ...) of the service serviceId, with its
 * category, location and name.
 */
@Entity(tableName = "bookable")
data class Bookable(
    @PrimaryKey val id: String,
    val serviceId: String,
    val category: String?,
    val location: String?,
    val name: String?,
)

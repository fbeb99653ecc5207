package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category of the bookables of the service serviceId.
 */
@Entity(tableName = "bookable_categories")
data class BookableCategory(
    @PrimaryKey val id: String,
    val serviceId: String,
)

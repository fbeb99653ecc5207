package com.ixretec.ixretec.api.model

/**
 * A category of the bookables of the service serviceId.
 */
data class BookableCategory(
    val id: String,
    val serviceId: String,
)

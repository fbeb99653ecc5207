package com.ixretec.ixretec.api.model

import java.time.OffsetDateTime

/**
 * A new discount to submit.
 */
data class CreateDiscount(
    val expirationDate: OffsetDateTime?,
    val title: String,
    val description: String,
    val terms: String?,
)

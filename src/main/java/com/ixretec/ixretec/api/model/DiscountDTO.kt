package com.ixretec.ixretec.api.model

import java.time.OffsetDateTime

import q9.c_2

/**
 * Only expirationDate and terms are nullable; fromDTO copies every field one to one into Discount.
 */
data class DiscountDTO(
    val id: String,
    @field:c_2("service_id")
    val serviceId: String,
    @field:c_2("created_at")
    val createdAt: OffsetDateTime,
    @field:c_2("expiration_date")
    val expirationDate: OffsetDateTime?,
    val title: String,
    val description: String,
    val terms: String?,
    @field:c_2("is_favorite")
    val isFavorite: Boolean,
    @field:c_2("favorite_count")
    val favoriteCount: Int,
    @field:c_2("from_member")
    val fromMember: Company
)

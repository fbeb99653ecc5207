/*
 * Holds one discount as parsed from JSON by Gson, with SerializedName mapping snake_case keys onto
 * the fields. expirationDate and terms may be null. Discount.fromDTO turns it into the stored
 * entity.
 */
package com.ixretec.ixretec.api.model

import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

data class DiscountDTO(
    val id: String,
    @field:SerializedName("service_id")
    val serviceId: String,
    @field:SerializedName("created_at")
    val createdAt: OffsetDateTime,
    @field:SerializedName("expiration_date")
    val expirationDate: OffsetDateTime?,
    val title: String,
    val description: String,
    val terms: String?,
    @field:SerializedName("is_favorite")
    val isFavorite: Boolean,
    @field:SerializedName("favorite_count")
    val favoriteCount: Int,
    @field:SerializedName("from_member")
    val fromMember: Company
)

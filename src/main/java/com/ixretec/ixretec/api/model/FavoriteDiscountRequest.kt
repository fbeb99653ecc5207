/*
 * Body of a favorite request for the discount discountId.
 */
package com.ixretec.ixretec.api.model

data class FavoriteDiscountRequest(
    val discountId: String,
)

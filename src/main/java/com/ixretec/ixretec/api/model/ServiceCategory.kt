package com.ixretec.ixretec.api.model

/**
 * The group a service is listed under. isOther marks the catch-all category.
 */
data class ServiceCategory(
    val id: String,
    val name: String,
    val order: Int,
    val communityId: String,
    val isOther: Boolean,
)

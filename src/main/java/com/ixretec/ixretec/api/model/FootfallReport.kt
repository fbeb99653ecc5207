package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * A footfall report of the service serviceId, as stored.
 */
data class FootfallReport(
    val id: String,
    val title: String?,
    val description: String?,
    val createdAt: Date?,
    val communityId: String,
    val serviceId: String,
)

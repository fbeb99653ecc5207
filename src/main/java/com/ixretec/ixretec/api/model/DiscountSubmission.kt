package com.ixretec.ixretec.api.model

import java.time.OffsetDateTime

/**
 * A discount a member submitted for review. transitions are the status changes the current
 * account may make; mySubmission marks the current company's submissions and is set locally.
 */
data class DiscountSubmission(
    val id: String,
    val serviceId: String,
    val title: String,
    val description: String,
    val terms: String?,
    val createdAt: OffsetDateTime,
    val expirationDate: OffsetDateTime?,
    val fromMember: Company?,
    val status: WorkflowStatus?,
    val permissions: List<String>,
    val transitions: List<WorkflowTransition>,
    var mySubmission: Boolean = false,
)

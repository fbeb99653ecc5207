package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A form members fill in to send a request to a service. policies lists the texts the member must
 * agree to; with isApprovalRequired a submission goes through an approval flow.
 */
@Entity(tableName = "request_forms")
data class RequestForm(
    @PrimaryKey val id: String,
    val serviceId: String,
    val communityId: String,
    val name: String,
    val summary: String?,
    val description: String?,
    val icon: String?,
    val coverImage: File,
    val questions: List<SurveyQuestion>?,
    val policies: List<String>,
    val isApprovalRequired: Boolean,
    val permissions: List<String>,
)

package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * A filled-in RequestForm. account and company sent it; filledInByAccount/filledInByCompany filled
 * it in on their behalf. transitions are the status changes the current account may make,
 * approvalFlow the steps of its approval. mySubmission marks the submissions of the current
 * account's company; it is set locally.
 */
@Entity(tableName = "request_submissions", primaryKeys = ["id", "isMySubmission"])
data class RequestSubmission(
    val id: String,
    val communityId: String,
    val serviceId: String,
    val requestForm: RequestForm,
    val submissionNumber: Int,
    val submissionPrefix: String?,
    val submissionPrefixNumber: String?,
    val submissionAnswers: List<SurveyAnswer>?,
    val status: WorkflowStatus?,
    val createdAt: Date,
    val account: Account,
    val company: Company,
    val filledInByAccount: Account?,
    val filledInByCompany: Company?,
    val permissions: List<String>,
    val transitions: List<WorkflowTransition>,
    val isAssigned: Boolean,
    val approvalFlow: List<WorkflowSubjectApprovalStep>?,
    @get:JvmName("isMySubmission")
    @ColumnInfo(name = "isMySubmission")
    var mySubmission: Boolean,
)

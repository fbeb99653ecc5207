package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * One filled-in survey of the message messageId, with its answers.
 */
data class SurveySubmission(
    val id: String,
    val createdAt: Date,
    val messageId: String?,
    val company: Company,
    val account: Account,
) {
    var answers: List<SurveyAnswer> = emptyList()
}

package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One filled-in survey of the message messageId, with its answers.
 */
@Entity(tableName = "survey_submissions")
data class SurveySubmission(
    @PrimaryKey val id: String,
    val createdAt: Date,
    val messageId: String?,
    val company: Company,
    val account: Account,
) {
    @Ignore
    var answers: List<SurveyAnswer> = emptyList()
}

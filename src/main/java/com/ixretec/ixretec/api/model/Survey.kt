package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * The survey of a message: who may answer it (userType), until when (closeDate), whether everyone
 * sees the results, and the latest submissions.
 */
data class Survey(
    val closeDate: Date?,
    val userType: SurveyUserType,
    val resultsPublic: Boolean,
    val questionCount: Int,
    val questions: List<SurveyQuestion>?,
    val hasCompleted: Boolean,
    val submissionCount: Int,
    val latestSubmissions: List<SurveySubmission>?,
)

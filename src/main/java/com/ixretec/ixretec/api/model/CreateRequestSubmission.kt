package com.ixretec.ixretec.api.model

/**
 * A new (or edited) submission of a request form: its answers.
 */
class CreateRequestSubmission(val submissionAnswers: List<SurveyAnswer> = emptyList())

package com.ixretec.ixretec.api.model

/**
 * A filled-in survey as it is sent: an answer to each answered question.
 */
class SurveySubmissionRequest(val answers: List<SurveyAnswer>)

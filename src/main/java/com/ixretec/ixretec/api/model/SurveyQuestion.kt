package com.ixretec.ixretec.api.model

/**
 * A question of a survey or request form. The JSON field "question_type" names the subclass (see
 * SurveyQuestionAdapter); kinds the app has no class for are read as FallbackSurveyQuestion.
 * Answering a required question is needed to send the survey.
 */
abstract class SurveyQuestion {
    var id: String? = null
    var questionType: SurveyQuestionType? = null
    var title: String? = null
    var isRequired: Boolean = false
}

package com.ixretec.ixretec.api.model

/**
 * A question of a survey or request form. The JSON field "question_type" names the subclass (see
 * SurveyQuestionAdapter); kinds the app has no class for are read as FallbackSurveyQuestion.
 */
abstract class SurveyQuestion

package com.ixretec.ixretec.api.model

/**
 * A question of a kind the app has no class for.
 */
class FallbackSurveyQuestion : SurveyQuestion()

package com.ixretec.ixretec.api.model

/**
 * An answer of a kind the app has no class for.
 */
class FallbackSurveyAnswer : SurveyAnswer()

package com.ixretec.ixretec.api.model

/**
 * A question answered with free text (an OpenSurveyAnswer).
 */
class OpenSurveyQuestion : SurveyQuestion()

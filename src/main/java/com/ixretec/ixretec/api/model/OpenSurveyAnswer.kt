package com.ixretec.ixretec.api.model

/**
 * A free-text answer.
 */
class OpenSurveyAnswer : SurveyAnswer() {
    var answer: String? = null
}

package com.ixretec.ixretec.api.model

/**
 * The index of the chosen option; otherOptionValue is the text of the "other" option.
 */
class SingleChoiceSurveyAnswer : SurveyAnswer() {
    var answer: Int? = null
    var otherOptionValue: String? = null
}

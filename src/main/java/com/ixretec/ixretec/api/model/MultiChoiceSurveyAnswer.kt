package com.ixretec.ixretec.api.model

/**
 * The indexes of the chosen options; otherOptionValue is the text of the "other" option.
 */
class MultiChoiceSurveyAnswer : SurveyAnswer() {
    var answers: List<Int>? = null
    var otherOptionValue: String? = null
}

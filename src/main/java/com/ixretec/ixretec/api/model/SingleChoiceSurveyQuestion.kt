package com.ixretec.ixretec.api.model

/**
 * A question answered with one of its options (a SingleChoiceSurveyAnswer holds the option's index).
 */
class SingleChoiceSurveyQuestion : SurveyQuestion() {
    var options: List<String> = emptyList()
}

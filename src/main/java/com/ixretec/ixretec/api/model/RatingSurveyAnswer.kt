package com.ixretec.ixretec.api.model

/**
 * The rating given on each row of a rating question.
 */
class RatingSurveyAnswer : SurveyAnswer() {
    var answers: List<RowAnswer>? = null
}

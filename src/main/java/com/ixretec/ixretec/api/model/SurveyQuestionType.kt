package com.ixretec.ixretec.api.model

/**
 * The kind of a survey question; toString gives the wire value it is stored by. No caller names a
 * constant, so none are known yet.
 */
enum class SurveyQuestionType(val value: String) {
    ;

    override fun toString(): String = value
}

package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * The kind of a survey question; toString gives the wire value it is stored by, the question's class
 * name (see SurveyQuestionAdapter).
 */
enum class SurveyQuestionType(val value: String) {
    @SerializedName("OpenSurveyQuestion")
    OPEN("OpenSurveyQuestion"),

    @SerializedName("SingleChoiceSurveyQuestion")
    SINGLE_CHOICE("SingleChoiceSurveyQuestion"),
    ;

    override fun toString(): String = value
}

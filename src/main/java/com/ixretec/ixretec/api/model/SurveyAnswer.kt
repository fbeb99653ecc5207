package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.SurveyAnswerAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * An answer to one question of a submission. The JSON field "answer_type" names the subclass (see
 * SurveyAnswerAdapter), so its values are the subclass names.
 */
@JsonAdapter(SurveyAnswerAdapter::class)
abstract class SurveyAnswer {
    var id: String? = null
    var questionType: SurveyQuestionType? = null
    var answerType: AnswerTypeEnum? = null
    var questionId: String? = null
    var submissionId: String? = null

    /**
     * toString gives the wire value, the answer's class name.
     */
    enum class AnswerTypeEnum(val value: String) {
        @SerializedName("OpenSurveyAnswer")
        OPEN("OpenSurveyAnswer"),

        @SerializedName("MultiChoiceSurveyAnswer")
        MULTI_CHOICE("MultiChoiceSurveyAnswer"),

        @SerializedName("SingleChoiceSurveyAnswer")
        SINGLE_CHOICE("SingleChoiceSurveyAnswer"),

        @SerializedName("RatingSurveyAnswer")
        RATING("RatingSurveyAnswer"),

        @SerializedName("UploadSurveyAnswer")
        UPLOAD("UploadSurveyAnswer"),
        ;

        override fun toString(): String = value
    }
}

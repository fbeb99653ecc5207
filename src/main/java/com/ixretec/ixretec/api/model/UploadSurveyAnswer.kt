package com.ixretec.ixretec.api.model

/**
 * The files uploaded as the answer.
 */
class UploadSurveyAnswer : SurveyAnswer() {
    var answers: List<File>? = null
}

package com.ixretec.ixretec.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.RowAnswer
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestionType

/**
 * One stored survey answer, whatever its kind: the column of its kind holds the answer and the
 * others stay null.
 */
@Entity(tableName = "survey_answers")
class CompleteSurveyAnswer(
    @PrimaryKey val id: String,
    val questionType: SurveyQuestionType?,
    val answerType: SurveyAnswer.AnswerTypeEnum?,
    val questionId: String?,
    val submissionId: String,
) {
    var open_answer: String? = null
    var multi_answer: List<Int>? = null
    var rating_answer: List<RowAnswer>? = null
    var single_answer: Int? = null
    var upload_answer: List<File>? = null
    var other_answer: String? = null
}

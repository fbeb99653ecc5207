/*
 * Provides Room access to survey submissions and their answers. submitSurveys replaces every
 * stored submission with the given list. It then flattens each submission's typed answers into
 * CompleteSurveyAnswer rows and inserts them. Observers read submissions per message or grouped by
 * question.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.MultiChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.RatingSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.db.CompleteSurveyAnswer
import com.ixretec.ixretec.db.QuestionSubmissions

@Dao
abstract class SurveySubmissionRepository(){
    @Query("select * from submissions where message_id = :messageId")
    abstract fun observeSubmissionsByMessage(messageId: String): LiveData<List<SurveySubmission>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSubmissions(submissions: List<SurveySubmission>)
    /**
     * The query runs inside a transaction. questionIds is expanded into the IN list, and an empty
     * list matches no rows.
     */
    @Query("select * from submissions where question_id in (:questionIds)")
    @Transaction
    public abstract fun observeQuestionSubmissions(questionIds: List<String>): LiveData<List<QuestionSubmissions>>

    @Query("delete from submissions")
    abstract fun clearSurveys()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAnswers(answers: List<CompleteSurveyAnswer>)

    open fun submitSurveys(submissions: List<SurveySubmission>) {
        // Every submission is deleted, not only those being resubmitted, so the table ends up
        // holding just this list.
        clearSurveys()
        insertSubmissions(submissions)
        for (submission in submissions) {
            // Every answer needs a non-null id and submissionId, or !! throws partway through,
            // after the table has been cleared.
            val answers: List<CompleteSurveyAnswer> = submission.answers.map { it ->
                var complete =
                    CompleteSurveyAnswer(it.id!!, it.questionType, it.answerType, it.questionId, it.submissionId!!)

                // Only the column for the answer's subtype is filled. Multi and single choice also
                // store otherOptionValue in other_answer, and any other subtype keeps just the
                // base fields.
                when(it) {
                    is UploadSurveyAnswer -> complete.upload_answer = it.answers
                    is OpenSurveyAnswer -> complete.open_answer = it.answer
                    is MultiChoiceSurveyAnswer -> {
                        complete.multi_answer = it.answers
                        complete.other_answer = it.otherOptionValue
                    }
                    is RatingSurveyAnswer -> complete.rating_answer = it.answers
                    is SingleChoiceSurveyAnswer -> {
                        complete.single_answer = it.answer
                        complete.other_answer = it.otherOptionValue
                    }
                }

                complete
            }
            insertAnswers(answers)
        }
    }

}

/*
 * Loads and submits survey data for a message. Each loader gives NetworkBoundResource a database
 * query, a request and a save step. A fetch is requested when the stored list is null or empty, or
 * when a refresh is forced. Submitting a survey goes through the network only. Afterwards the
 * whole message is requested again and, on success, written over its stored copy on the disk
 * executor.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.MessageDao
import app.messages.SurveySubmissionRepository
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.services.SurveyApi
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.db.QuestionSubmissions
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class SurveyRepository @Inject constructor(
  private val appExecutors: AppExecutors,
  private val surveyApi: SurveyApi,
  private val surveyDao: SurveySubmissionRepository,
  private val messagesApi: MessagesApi,
  private val messagesDao: MessageDao,
  private val msgTransformer: CompleteMessageTransformer,
) {

  fun loadQuestionSubmissions(
    message: Message,
    questionIds: List<String>,
    forceRefresh: Boolean,
  ): LiveData<Resource<List<QuestionSubmissions>>> {
    return object : NetworkBoundResource<List<QuestionSubmissions>, List<SurveySubmission>>(
      appExecutors
    ) {
      /**
       * Results are saved with submitSurveys, but reads observe only the given questionIds, so the
       * stored view can be narrower than what the message-wide request returns.
       */
      override fun saveCallResult(item: List<SurveySubmission>) {
        surveyDao.submitSurveys(item)
      }

      override fun shouldFetch(data: List<QuestionSubmissions>?): Boolean {
        // Example: a stored list of 3 with forceRefresh false skips the fetch, while an empty or
        // null list, or forceRefresh true, fetches.
        return data.isNullOrEmpty() || forceRefresh
      }

      override fun loadFromDb(): LiveData<List<QuestionSubmissions>> {
        return surveyDao.observeQuestionSubmissions(questionIds)
      }

      override fun createCall(): Call<List<SurveySubmission>> {
        // This request always uses the fixed "answers" include, unlike loadSurveySubmissions,
        // which passes the caller's value.
        return surveyApi.getSubmissions(message.id, "answers")
      }
    }.asLiveData()
  }

  fun loadSurveySubmissions(
    message: Message,
    forceRefresh: Boolean,
    include: String,
  ): LiveData<Resource<List<SurveySubmission>>> {
    return object : NetworkBoundResource<List<SurveySubmission>, List<SurveySubmission>>(
      appExecutors
    ) {
      override fun saveCallResult(item: List<SurveySubmission>) {
        surveyDao.insertSubmissions(item)
      }

      override fun shouldFetch(data: List<SurveySubmission>?): Boolean {
        return data.isNullOrEmpty() || forceRefresh
      }

      override fun createCall(): Call<List<SurveySubmission>> {
        return surveyApi.getSubmissions(message.id, include)
      }

      override fun loadFromDb(): LiveData<List<SurveySubmission>> {
        // Reads are keyed by message id, the same id used for the request.
        return surveyDao.observeSubmissionsByMessage(message.id)
      }
    }.asLiveData()
  }

  fun fetchMessage(msgId: String) {
    // The message is requested with a fixed set of related fields. Only a successful response is
    // converted and written over the stored message, off the calling thread.
    messagesApi.getMessage(
      msgId,
      "latest_replies,latest_interested,my_registration,latest_registered,poll.latest_votes,survey.questions,survey.latest_submissions,permissions",
    )
      .enqueue(
        object : Callback<Message> {
          override fun onFailure(call: Call<Message>, t: Throwable) {
          }

          override fun onResponse(call: Call<Message>, response: Response<Message>) {
            if (response.isSuccessful) {
              appExecutors.diskIo().execute {
                messagesDao.update(msgTransformer.toCompleteMessage(response.body()!!))
              }
            }
          }
        }
      )
  }

  fun submitSurvey(
    message: Message,
    surveySubmission: SurveySubmissionRequest,
  ): LiveData<Resource<SurveySubmission>> {

    return object : NetworkOnlyResource<SurveySubmission>() {

      override fun createCall(): Call<SurveySubmission> {
        return surveyApi.saveSurveySubmission(message.id, surveySubmission)
      }

      /**
       * The returned submission itself is not stored; only the message reload changes the
       * database.
       */
      override fun saveCallResult(response: SurveySubmission?) {
        // Reload the message so the stored survey reflects the new submission
        fetchMessage(message.id)
      }
    }
      .asLiveData()
  }
}

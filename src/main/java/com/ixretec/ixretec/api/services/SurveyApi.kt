/*
 * Declares the Retrofit calls for a survey message's submissions: one lists them and one posts a
 * new one. Both address the message by its ID in the same path. Each returns an unexecuted Call.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The submissions of a survey, which is a message.
 */
interface SurveyApi {
    @GET("messages/{message_id}/submissions")
    fun getSubmissions(@Path("message_id") messageId: String,
                       @Query("include") include: String) : Call<List<SurveySubmission>>

    /**
     * The body goes through the Retrofit instance's converter, and the reply is read as a single
     * SurveySubmission.
     */
    @POST("messages/{message_id}/submissions")
    fun saveSurveySubmission(@Path("message_id") messageId: String,
                             @Body submission: SurveySubmissionRequest) : Call<SurveySubmission>
}

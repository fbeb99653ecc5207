/*
 * Declares the requests for a request forms service. Submissions are created against a form id and
 * listed against a service id. They are read, edited and moved on in their workflow by their own
 * submission id. Edits reuse the CreateRequestSubmission body used for creation. Submission and
 * reply reads are suspend calls returning Response, while forms and reply writes return Call
 * objects the caller must run.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Forms and submissions of a request forms service. A submission is made to a form and kept with
 * the form's service.
 */
interface RequestFormsApi {
    /**
     * Parses the answer as a RequestSubmission, the type that the submission_id paths below read
     * and change.
     */
    @POST("requests/forms/{form_id}/submissions")
    suspend fun createSubmission(@Path("form_id") formId: String,
                                 @Body submission: CreateRequestSubmission) : Response<RequestSubmission>

    /**
     * Sends the same CreateRequestSubmission type as createSubmission, by PUT on the submission's
     * own path.
     */
    @PUT("requests/submissions/{submission_id}")
    suspend fun editSubmission(@Path("submission_id") submissionId: String,
                               @Body submission: CreateRequestSubmission) : Response<RequestSubmission>

    /**
     * Moves the submission on in its workflow.
     */
    @PUT("requests/submissions/{submission_id}/status")
    suspend fun updateSubmissionStatus(@Path("submission_id") submissionId: String,
                                       @Body status: UpdateWorkflowStatus) : Response<Void>

    /**
     * Lists the service's forms with no page parameters; the returned Call must be executed or
     * enqueued.
     */
    @GET("requests/{service_id}/forms")
    fun getForms(@Path("service_id") serviceId: String,
                 @Query("include") include: String) : Call<List<RequestForm>>

    /**
     * Reads one submission by its id alone, without the service id.
     */
    @GET("requests/submissions/{submission_id}")
    suspend fun getSubmission(@Path("submission_id") submissionId: String,
                              @Query("include") include: String) : Response<RequestSubmission>

    /**
     * Every submission of the service, one page; the Link header names the next page.
     */
    @GET("requests/{service_id}/submissions")
    suspend fun getSubmissions(@Path("service_id") serviceId: String,
                               @Query("page") page: Int,
                               @Query("per_page") perPage: Int,
                               @Query("include") include: String) : Response<List<RequestSubmission>>

    /**
     * Only the signed-in account's submissions.
     */
    @GET("requests/{service_id}/submissions/mine")
    suspend fun getMySubmissions(@Path("service_id") serviceId: String,
                                 @Query("page") page: Int,
                                 @Query("per_page") perPage: Int,
                                 @Query("include") include: String) : Response<List<RequestSubmission>>

    /**
     * One page; the Link header names the next page.
     */
    @GET("requests/submissions/{submission_id}/replies")
    suspend fun getReplies(@Path("submission_id") submissionId: String,
                           @Query("page") page: Int,
                           @Query("order") order: String,
                           @Query("per_page") perpage: Int,
                           @Query("include") include: String) : Response<List<Reply>>

    /**
     * Posts to the path that getReplies reads from; the body of the Call's answer is parsed as a
     * Reply.
     */
    @POST("requests/submissions/{submission_id}/replies")
    fun saveReply(@Path("submission_id") submissionId: String,
                  @Body reply: CreateReply,
                  @Query("include") include: String) : Call<Reply>

    /**
     * Answers Void, so the status code is the only result.
     */
    @DELETE("requests/submissions/{submission_id}/replies/{reply_id}")
    fun deleteReply(@Path("submission_id") submissionId: String,
                    @Path("reply_id") replyId: String) : Call<Void>
}

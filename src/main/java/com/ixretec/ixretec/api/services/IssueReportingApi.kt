/*
 * Declares the requests for a community's issues. Listing all issues, or only the signed-in
 * account's own, is a paged suspend call; its Response lets the caller read the status and the
 * Link header. Reading, creating and changing one issue (attachments, assignees, rating, status,
 * replies) each return a Call for the caller to run. Those calls answer with a model, or with Void
 * when no body is used.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.AddAttachments
import com.ixretec.ixretec.api.model.AddInternalAttachments
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.EditAssignees
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.IssueV2Request
import com.ixretec.ixretec.api.model.RateIssue
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IssueReportingApi {
    /**
     * Reads one issue by id; it is parsed as the same IssueV2 type that saveIssue and the paged
     * lists return.
     */
    @GET("issues/{issue_id}")
    fun getIssue(@Path("issue_id") issueId: String,
                 @Query("include") include: String) : Call<IssueV2>

    /**
     * One page of the community's issues, newest first; merchantFilters asks for the list filtered
     * for merchants. The Link header names the next page.
     */
    @GET("companies/{id}/issues")
    suspend fun getIssues(@Path("id") communityId: String,
                          @Query("merchant_filters") merchantFilters: Boolean,
                          @Query("page") page: Int,
                          @Query("per_page") perPage: Int,
                          @Query("include") include: String) : Response<List<IssueV2>>

    /**
     * Only the issues the signed-in account reported.
     */
    @GET("companies/{id}/issues/mine")
    suspend fun getMyIssues(@Path("id") communityId: String,
                            @Query("merchant_filters") merchantFilters: Boolean,
                            @Query("page") page: Int,
                            @Query("per_page") perPage: Int,
                            @Query("include") include: String) : Response<List<IssueV2>>

    /**
     * Categories are listed per community rather than per issue, and the request takes no include
     * parameter.
     */
    @GET("companies/{id}/issues/categories")
    fun getCategories(@Path("id") communityId: String) : Call<List<IssueCategory>>

    /**
     * Public and internal attachments go to separate paths with separate body types. Both answer
     * Void, so only the status tells the caller whether the request worked.
     */
    @POST("issues/{issue_id}/attachments")
    fun addAttachments(@Path("issue_id") issueId: String,
                       @Body attachments: AddAttachments) : Call<Void>

    @POST("issues/{issue_id}/internal_attachments")
    fun addInternalAttachments(@Path("issue_id") issueId: String,
                               @Body attachments: AddInternalAttachments) : Call<Void>

    /**
     * Replaces the issue's assignees with the given list.
     */
    @PUT("issues/{issue_id}/assignees")
    fun editAssignees(@Path("issue_id") issueId: String,
                      @Body assignees: EditAssignees) : Call<Void>

    /**
     * Unlike the other writes here, this one parses the answer back as a RateIssue.
     */
    @POST("issues/{issue_id}/rating")
    fun rateResolvedIssue(@Path("issue_id") issueId: String,
                          @Body rating: RateIssue) : Call<RateIssue>

    /**
     * Sends an IssueV2Request and parses the answer as an IssueV2, not as the request type.
     */
    @POST("companies/{id}/issues")
    fun saveIssue(@Path("id") communityId: String,
                  @Body issue: IssueV2Request,
                  @Query("include") include: String) : Call<IssueV2>

    /**
     * Takes the same UpdateWorkflowStatus body as RequestFormsApi.updateSubmissionStatus.
     */
    @PUT("issues/{issue_id}/status")
    fun updateStatus(@Path("issue_id") issueId: String,
                     @Body status: UpdateWorkflowStatus) : Call<Void>

    /**
     * Replies posted to internal_replies go through InternalReplyApi.saveReply instead.
     */
    @POST("issues/{issue_id}/replies")
    fun saveReply(@Path("issue_id") issueId: String,
                  @Body reply: CreateReply,
                  @Query("include") include: String) : Call<Reply>
}

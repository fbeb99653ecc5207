/*
 * Reads and posts an issue's internal replies. Reading is a paged suspend call that returns a
 * Response, so the Link header stays readable. Posting returns a Call that the caller must execute
 * or enqueue.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Reply
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Replies on an issue that only its handlers see.
 */
interface InternalReplyApi {
    /**
     * One page; the Link header names the next page.
     */
    @GET("issues/{issue_id}/internal_replies")
    suspend fun getInternalReplies(@Path("issue_id") issueId: String,
                                   @Query("order") order: String,
                                   @Query("page") page: Int,
                                   @Query("per_page") perPage: Int,
                                   @Query("include") include: String) : Response<List<Reply>>

    /**
     * Posts to the same path that getInternalReplies reads from, and parses the answer body as a
     * Reply.
     */
    @POST("issues/{issue_id}/internal_replies")
    fun saveReply(@Path("issue_id") issueId: String,
                  @Body reply: CreateReply,
                  @Query("include") include: String) : Call<Reply>
}

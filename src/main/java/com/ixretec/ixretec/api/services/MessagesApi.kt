/*
 * Declares requests on community messages and their replies. Creating a message and paging its
 * replies are suspend calls that return a Response. Reading, deleting and replying return Call
 * objects that the caller must execute or enqueue.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Reply
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesApi {
    /** A new message in the community; a silent one notifies no one. */
    @POST("companies/{id}/messages")
    suspend fun saveMessage(@Path("id") communityId: String,
                            @Body message: Message,
                            @Query("silent") silent: Boolean) : Response<Message>

    /**
     * Uses the same path and query as EventsApi.getMessage.
     */
    @GET("messages/{message_id}")
    fun getMessage(@Path("message_id") messageId: String,
                   @Query("include") include: String) : Call<Message>

    /**
     * One page; the Link header names the next page.
     */
    @DELETE("messages/{message_id}")
    fun deleteMessage(@Path("message_id") messageId: String) : Call<Void?>

    /**
     * page, order, per_page and include pick one page of replies. The Response keeps the headers,
     * so the caller can find the next page from Link.
     */
    @GET("messages/{message_id}/replies")
    suspend fun getRepliesSuspend(@Path("message_id") messageId: String,
                                  @Query("page") page: Int,
                                  @Query("order") order: String,
                                  @Query("per_page") perpage: Int,
                                  @Query("include") include: String) : Response<List<Reply>>

    @POST("messages/{message_id}/replies")
    fun saveReply(@Path("message_id") messageId: String,
                  @Body reply: CreateReply,
                  @Query("include") include: String) : Call<Reply>

    /**
     * Answers Void, so only the status shows whether the reply was removed.
     */
    @DELETE("messages/{message_id}/replies/{reply_id}")
    fun deleteReply(@Path("message_id") messageId: String,
                    @Path("reply_id") replyId: String) : Call<Void>
}

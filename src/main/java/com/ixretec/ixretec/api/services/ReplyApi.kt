package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.Reply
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
 * A reply by its own id: its nested replies, and the accounts that find it interesting.
 */
interface ReplyApi {
    /**
     * One page; the Link header names the next page.
     */
    @GET("replies/{reply_id}/replies")
    suspend fun getNestedReplies(@Path("reply_id") replyId: String,
                                 @Query("page") page: Int,
                                 @Query("order") order: String,
                                 @Query("per_page") perpage: Int,
                                 @Query("include") include: String) : Response<List<Reply>>

    @POST("replies/{reply_id}/replies")
    fun saveNestedReply(@Path("reply_id") replyId: String,
                        @Body reply: CreateReply,
                        @Query("include") include: String) : Call<Reply?>

    @DELETE("replies/{reply_id}")
    fun deleteNestedReply(@Path("reply_id") replyId: String) : Call<Void?>

    /**
     * A null include is left out.
     */
    @GET("replies/{reply_id}/interested")
    fun getReplyInterested(@Path("reply_id") replyId: String,
                           @Query("include") include: String?) : Call<List<Interest>>

    /**
     * Marking uses PUT and unmarking DELETE on the same path.
     */
    @PUT("replies/{reply_id}/interested")
    fun markInteresting(@Path("reply_id") replyId: String) : Call<Void?>

    @DELETE("replies/{reply_id}/interested")
    fun unMarkInteresting(@Path("reply_id") replyId: String) : Call<Void?>
}

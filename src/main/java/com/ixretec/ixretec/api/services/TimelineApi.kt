/*
 * Declares Retrofit endpoints for a community's channels and timeline: listing and fetching
 * channels, following and unfollowing, marking a channel read, paging messages, and pinning or
 * unpinning a message. Follow, unfollow, pin and unpin all answer with the updated Channel, so
 * callers can replace their copy with the response. Only getChannel is a suspend function; the
 * rest return a Call to execute or enqueue.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.PinMessageRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TimelineApi {

    /**
     * Each filter defaults to null, and a null filter is left out of the query, so getChannels(id)
     * sends no query parameters at all.
     */
    @GET("companies/{id}/channels")
    fun getChannels(
        @Path("id") communityId: String,
        @Query("sorted") sorted: Boolean? = null,
        @Query("only_write") onlyWrite: Boolean? = null,
        @Query("include") include: String? = null,
        @Query("include_scheduled") includeScheduled: Boolean? = null,
        @Query("show_no_channels") showNoChannels: Boolean? = null
    ) : Call<List<Channel>>

    @GET("companies/{id}/channels/{channel_id}")
    suspend fun getChannel(
        @Path("id") communityId: String,
        @Path("channel_id") channelId: String,
        @Query("include") include: String
    ) : Response<Channel>

    /**
     * Follow and unfollow differ only in method, PUT versus DELETE, on the same followers path.
     */
    @PUT("companies/{id}/channels/{channel_id}/followers")
    fun followChannel(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String,
        @Query("include") include: String) : Call<Channel>

    @DELETE("companies/{id}/channels/{channel_id}/followers")
    fun unFollowChannel(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String,
        @Query("include") include: String) : Call<Channel>

    @POST("companies/{id}/channels/{channel_id}/read")
    fun markChannelRead(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String) : Call<Void>


    /**
     * count, from and to have no defaults, so callers must pass them explicitly. A null value
     * still drops that parameter.
     */
    @GET("companies/{id}/timeline")
    fun getTimeline(
        @Path("id") communityId: String,
        @Query("channel") channel: String,
        @Query("include") include: String,
        @Query("count") count: Int?,
        @Query("from") from: Long?,
        @Query("to") to: Long?
    ) : Call<List<CompleteMessage>?>

    @POST("companies/{id}/channels/{channel_id}/pinned_message")
    fun pinMessage(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String,
        @Body message: PinMessageRequest) : Call<Channel>

    @DELETE("companies/{id}/channels/{channel_id}/pinned_message")
    fun unPinMessage(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String) : Call<Channel>
}

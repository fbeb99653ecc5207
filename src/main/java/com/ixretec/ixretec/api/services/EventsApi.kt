package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.AccountEntity
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.model.EventRegistrationRequest
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.UpdateEventRegistrationStatusRequest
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
 * Events are messages of type event, so they are read and written through the community's
 * messages.
 */
interface EventsApi {
    @GET("companies/{id}/messages?msg_type=Event")
    fun getEvents(@Path("id") communityId: String,
                  @Query("include") include: String,
                  @Query("expand_all") expandAll: Boolean,
                  @Query("count") count: Boolean,
                  @Query("page") page: Int,
                  @Query("per_page") pageSize: Int) : Call<List<Event>>

    /**
     * A null include is left out.
     */
    @GET("messages/{message_id}/attendees")
    fun getAttendees(@Path("message_id") messageId: String,
                     @Query("include") include: String?) : Call<List<Presence>>

    @GET("messages/{message_id}/registrations/mine")
    suspend fun getMyEventRegistrations(@Path("message_id") messageId: String,
                                        @Query("include") include: String) : Response<List<EventRegistration>>

    /**
     * A registration still being completed (for instance awaiting payment); 404 when there is
     * none.
     */
    @GET("messages/{message_id}/registrations/ongoing")
    suspend fun getMyOngoingEventRegistration(@Path("message_id") messageId: String,
                                              @Query("include") include: String) : Response<EventRegistration>

    /**
     * Returns the signed-in account's registrations for the event. The redirect links are where a
     * payment page sends the user back to.
     */
    @POST("messages/{message_id}/registrations")
    suspend fun registerForEvent(@Path("message_id") messageId: String,
                                 @Body request: EventRegistrationRequest,
                                 @Query("redirect_url_success") redirectUrlSuccess: String,
                                 @Query("redirect_url_canceled") redirectUrlCanceled: String,
                                 @Query("include") include: String) : Response<List<EventRegistration>>

    /**
     * The server answers with no body (204), so the body type is never read.
     */
    @DELETE("messages/{message_id}/registrations/{registration_id}")
    suspend fun deleteRegistration(@Path("message_id") messageId: String,
                                   @Path("registration_id") registrationId: String) : Response<Int>

    @PUT("messages/{message_id}/registrations/{registration_id}/status")
    suspend fun updateEventRegistrationStatus(@Path("message_id") messageId: String,
                                              @Path("registration_id") registrationId: String,
                                              @Body request: UpdateEventRegistrationStatusRequest) : Response<Void>

    @GET("messages/{message_id}")
    fun getMessage(@Path("message_id") messageId: String,
                   @Query("include") include: String) : Call<Message>

    /**
     * A silent message is published without notifying anyone.
     */
    @POST("companies/{id}/messages")
    fun saveMessage(@Path("id") communityId: String,
                    @Body event: Event,
                    @Query("silent") silent: Boolean,
                    @Query("include") include: String) : Call<Message>

    @POST("companies/{id}/messages")
    suspend fun saveMessageSuspend(@Path("id") communityId: String,
                                   @Body event: Event,
                                   @Query("silent") silent: Boolean,
                                   @Query("include") include: String) : Response<Message>

    /**
     * Members of the community to register for the event, searched by name; a null query lists
     * them all. One page; the Link header names the next page.
     */
    @GET("companies/{id}/members")
    suspend fun searchEventMembers(@Path("id") communityId: String,
                                   @Query("query") query: String?,
                                   @Query("message_id") messageId: String,
                                   @Query("per_page") perPage: Int,
                                   @Query("page") page: Int) : Response<List<AccountEntity>>
}

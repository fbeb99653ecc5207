/*
 * Retrofit endpoints that list, add and remove alarm recipients, where each read exists both as a
 * Call and as a suspend function.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Recipients
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in account's own (personal) alarm recipients live under accounts/me, the community's
 * default ones under the community.
 */
interface AlarmApi {
    /**
     * The answer has no body, so only the HTTP status tells whether the companies were added.
     */
    @POST("accounts/me/alarm/recipients")
    fun addAlarmRecipients(@Body recipients: Recipients) : Call<Void?>

    /**
     * DELETE with a body, which Retrofit's plain @DELETE does not allow.
     */
    @HTTP(method = "DELETE", path = "accounts/me/alarm/recipients", hasBody = true)
    fun removeAlarmRecipients(@Body recipients: Recipients) : Call<Void?>

    /**
     * The overloads differ only by path: without an id it reads under accounts/me, and with one it
     * reads under that company.
     */
    @GET("accounts/me/alarm/recipients")
    fun getAlarmRecipients(@Query("personal") personal: Boolean,
                           @Query("include") include: String) : Call<List<Company>>

    /**
     * communityId fills the companies/{id} segment of the path.
     */
    @GET("companies/{id}/alarm/recipients")
    fun getAlarmRecipients(@Path("id") communityId: String,
                           @Query("personal") personal: Boolean,
                           @Query("include") include: String) : Call<List<Company>>

    /**
     * Makes the same request as getAlarmRecipients but suspends, and since it returns Response, a
     * non-2xx status is read from it rather than thrown.
     */
    @GET("accounts/me/alarm/recipients")
    suspend fun getAlarmRecipientsSuspend(@Query("personal") personal: Boolean,
                                          @Query("include") include: String) : Response<List<Company>>

    @GET("companies/{id}/alarm/recipients")
    suspend fun getAlarmRecipientsSuspend(@Path("id") communityId: String,
                                          @Query("personal") personal: Boolean,
                                          @Query("include") include: String) : Response<List<Company>>
}

package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Notification
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {
    @GET("accounts/{account_id}")
    fun getAccount(@Path("account_id") accountId: String,
                   @Query("include") include: String) : Call<Account>

    /**
     * The signed-in account's notifications; a null include is left out.
     */
    @GET("accounts/me/notifications")
    fun getNotifications(@Query("include") include: String?) : Call<List<Notification>>

    /**
     * Returns nothing, so a non-2xx status throws HttpException.
     */
    @POST("accounts/me/notifications/read")
    suspend fun markNotificationsRead()
}

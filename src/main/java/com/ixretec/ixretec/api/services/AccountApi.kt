package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.model.Welcome
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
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

    @GET("accounts/me")
    suspend fun getMe(@Query("include") include: String) : Account

    /**
     * Changes the fields of the signed-in account that the map names (active_company switches the
     * company it acts for); answers the account.
     */
    @PATCH("accounts/me")
    suspend fun updateMe(@Body fields: Map<String, @JvmSuppressWildcards Any>) : Account

    /**
     * Every company, in its community, that the signed-in account can act for.
     */
    @GET("accounts/me/environments")
    suspend fun getEnvironments() : List<Environment>

    /**
     * The welcome of the active community.
     */
    @GET("accounts/me/welcome")
    suspend fun getWelcome() : Response<Welcome>

    @PUT("accounts/me/welcome")
    suspend fun updateWelcome(@Body fields: Map<String, @JvmSuppressWildcards Any>) : Welcome
}

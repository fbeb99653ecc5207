/*
 * Declares Retrofit endpoints for store bans under a service id: listing bans with filters or
 * paging bounds, reading one ban, and reading, accepting or fetching the text of the ban terms.
 * The suspend functions return Response, so a failing status does not throw and callers inspect
 * the code themselves. Only getBan returns a Call, which must be executed or enqueued.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.BanTerms
import com.ixretec.ixretec.api.model.BanTermsStatus
import com.ixretec.ixretec.api.model.Storeban
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StorebanApi {
    /**
     * Null arguments are left out of the query. banType repeats its key for each element, so
     * listOf("a", "b") sends ban_type[]=a&ban_type[]=b.
     */
    @GET("bans/{service_id}/bans")
    suspend fun getBans(@Path("service_id") serviceId : String,
                        @Query("from") from: Long? = null,
                        @Query("to") to: Long? = null,
                        @Query("count") count: Int? = null,
                        @Query("text_query") textQuery: String? = null,
                        @Query("ban_type[]") banType: List<String>? = null,
                        @Query("include") include: String? = null) : Response<List<Storeban>>

    /**
     * The mediator's form: after keeps bans newer than that time, before bans older than it
     * (epoch seconds), newest first.
     */
    @GET("bans/{service_id}/bans")
    suspend fun getBansWithDefaults(@Path("service_id") serviceId : String,
                                    @Query("after") after: Long?,
                                    @Query("before") before: Long?,
                                    @Query("count") count: Int) : Response<List<Storeban>>

    @GET("bans/{ban_id}")
    fun getBan(@Path("ban_id") banId : String) : Call<Storeban>

    @GET("bans/{service_id}/terms/accept")
    suspend fun getTermsStatus(@Path("service_id") serviceId : String) :Response<BanTermsStatus>

    /**
     * Uses the same path as getTermsStatus: GET reads the acceptance and PUT records it.
     */
    @PUT("bans/{service_id}/terms/accept")
    suspend fun acceptTermsStatus(@Path("service_id") serviceId : String) : Response<Void>

    @GET("bans/{service_id}/terms")
    suspend fun getTermsText(@Path("service_id") serviceId : String) :Response<BanTerms>
}

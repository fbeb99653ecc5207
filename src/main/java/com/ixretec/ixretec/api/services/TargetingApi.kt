/*
 * Declares Retrofit endpoints for a community's targeting data. They cover target categories,
 * categories for a message in a channel, paged searches, lookups against a data URL chosen at
 * runtime, and the evaluation of a TargetQueryDTO into a QuickList. Search comes in three forms on
 * one path: a strict one where every parameter is required and a plain list comes back, and two
 * defaulted ones that wrap the list in Response. Calls that return a bare body throw HttpException
 * on a non-2xx status. The Response forms leave the status check to the caller.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.TargetCategory
import com.ixretec.ixretec.api.model.TargetCategoryDataItem
import com.ixretec.ixretec.api.model.TargetQueryDTO
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TargetingApi {
    @GET("companies/{id}/targets/categories")
    fun getTargetCategories(@Path("id") communityId: String
    ) :  Call<List<TargetCategory>>

    /**
     * A null messageId drops the message_id parameter, so only the two path ids are sent.
     */
    @GET("companies/{id}/targets/categories/message/{channel_id}")
    suspend fun getMessageTargetCategories(@Path("id") communityId: String,
                                           @Path("channel_id") channelId: String,
                                           @Query("message_id") messageId: String? = null): List<TargetCategory>

    @GET("companies/{id}/targets/search")
    suspend fun searchTargetingSystem(@Path("id") communityId: String,
                                      @Query("target_type") targetType: String,
                                      @Query("limit_by") limitBy: String,
                                      @Query("input") input: String,
                                      @Query("page") page: Int
    ): List<TargetCategoryDataItem>

    /**
     * page defaults to 1, and a null input or include is omitted, so a call with only the three
     * required arguments sends page=1 as well.
     */
    @GET("companies/{id}/targets/search")
    suspend fun searchTargetingSystemResponse(@Path("id") communityId: String,
                                      @Query("target_type") targetType: String,
                                      @Query("limit_by") limitBy: String,
                                      @Query("input") input: String? = null,
                                      @Query("page") page: Int = 1,
                                      @Query("include") include: String? = null
    ): Response<List<TargetCategoryDataItem>>

    /**
     * The same search as searchTargetingSystemResponse, in the form the recipients data source
     * calls.
     */
    @GET("companies/{id}/targets/search")
    suspend fun searchTargetingSystemResponseWithDefaults(@Path("id") communityId: String,
                                      @Query("target_type") targetType: String,
                                      @Query("limit_by") limitBy: String,
                                      @Query("input") input: String? = null,
                                      @Query("page") page: Int = 1,
                                      @Query("include") includeParams: String? = null
    ): Response<List<TargetCategoryDataItem>>

    @GET
    suspend fun queryDataSource(@Url dataUrl: String,
                                @Query("input") input: String,
                                @Query("page") page: Int): List<TargetCategoryDataItem>

    /**
     * The query object becomes the request body through the Retrofit converter, and the QuickList
     * body is returned directly.
     */
    @POST("companies/{id}/targets/query")
    suspend fun getQueryResult(
        @Path("id") communityId : String,
        @Body query: TargetQueryDTO,) : QuickList
}

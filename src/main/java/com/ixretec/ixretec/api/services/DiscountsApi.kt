package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.CreateDiscount
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.DiscountDTO
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.api.model.FavoriteDiscountRequest
import com.ixretec.ixretec.api.model.Reply
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A new discount is a submission to the discounts service, which an editor approves.
 */
interface DiscountsApi {
    @POST("discounts/{service_id}/submissions")
    suspend fun createDiscount(@Path("service_id") serviceId: String,
                               @Body discount: CreateDiscount,
                               @Query("include") include: String) : Response<DiscountSubmission>

    /**
     * Marking uses PUT and unmarking DELETE on the same path, the body naming the discount. Both
     * return the updated discount.
     */
    @PUT("discounts/{service_id}/favorites")
    suspend fun markFavorite(@Path("service_id") serviceId: String,
                             @Body request: FavoriteDiscountRequest) : Response<DiscountDTO>

    @HTTP(method = "DELETE", path = "discounts/{service_id}/favorites", hasBody = true)
    suspend fun unMarkFavorite(@Path("service_id") serviceId: String,
                               @Body request: FavoriteDiscountRequest) : Response<DiscountDTO>

    /**
     * One page of the service's discounts, or only the favorites (type "favorites"), matching q
     * when it is given, ordered by order ("newest" or "member_name"); the Link header names the
     * next page.
     */
    @GET("discounts/{service_id}/discounts")
    suspend fun getDiscounts(@Path("service_id") serviceId: String,
                             @Query("page") page: Int,
                             @Query("per_page") perPage: Int,
                             @Query("q") q: String?,
                             @Query("type") type: String,
                             @Query("order") order: String,
                             @Query("include") include: String) : Response<List<DiscountDTO>>

    @GET("discounts/submissions/{submission_id}")
    suspend fun getSubmission(@Path("submission_id") submissionId: String,
                              @Query("include") include: String) : Response<DiscountSubmission>

    @GET("discounts/{discount_id}")
    suspend fun getDiscount(@Path("discount_id") discountId: String,
                            @Query("include") include: String) : Response<DiscountDTO>

    /**
     * One page; the Link header names the next page.
     */
    @GET("discounts/{discount_id}/replies")
    suspend fun getReplies(@Path("discount_id") discountId: String,
                           @Query("order") order: String,
                           @Query("page") page: Int,
                           @Query("per_page") perPage: Int,
                           @Query("include") include: String) : Response<List<Reply>>

    @POST("discounts/{discount_id}/replies")
    fun saveReply(@Path("discount_id") discountId: String,
                  @Body reply: CreateReply,
                  @Query("include") include: String) : Call<Reply>

    @DELETE("discounts/{discount_id}/replies/{reply_id}")
    fun deleteReply(@Path("discount_id") discountId: String,
                    @Path("reply_id") replyId: String) : Call<Void?>

    /**
     * Every submission of the service, one page; the Link header names the next page.
     */
    @GET("discounts/{service_id}/submissions")
    suspend fun getSubmissions(@Path("service_id") serviceId: String,
                               @Query("page") page: Int,
                               @Query("per_page") perPage: Int,
                               @Query("include") include: String) : Response<List<DiscountSubmission>>

    /**
     * Only the signed-in account's submissions.
     */
    @GET("discounts/{service_id}/submissions/mine")
    suspend fun getMySubmissions(@Path("service_id") serviceId: String,
                                 @Query("page") page: Int,
                                 @Query("per_page") perPage: Int,
                                 @Query("include") include: String) : Response<List<DiscountSubmission>>
}

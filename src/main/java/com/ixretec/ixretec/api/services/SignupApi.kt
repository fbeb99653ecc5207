/*
 * Declares the signup and account endpoints as a Retrofit service: email checks, account creation,
 * email confirmation, signup requests and assignable roles. Methods that return Call do nothing
 * until the caller executes or enqueues them. The suspend ones run inside a coroutine. Every path
 * is relative, so Retrofit resolves it against the configured base URL.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.CreateAccount
import com.ixretec.ixretec.api.model.EditSignupRequest
import com.ixretec.ixretec.api.model.EmailConfirmToken
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupValidationRequest
import com.ixretec.ixretec.api.model.SignupValidationResult
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SignupApi {
    @POST("accounts/verify")
    fun verifyEmailExists(@Body request : SignupValidationRequest) : Call<SignupValidationResult>

    @POST("accounts")
    fun createAccount(@Body account : CreateAccount) : Call<Void>

    @POST("accounts/confirm")
    fun confirmEmailToken(@Body token : EmailConfirmToken) : Call<Void>

    @POST("accounts/confirm/send")
    fun resendEmailConfirmation() : Call<Void>

    @GET("companies/{id}/signup/requests")
    fun getOpenSignupRequests(
        @Path("id") id: String,
        @Query("include") include: String) : Call<List<SignupRequest>>

    @GET("signup/requests/{req_id}")
    fun getSignupRequest(
        @Path("req_id") reqId: String) : Call<SignupRequest>

    @PATCH("signup/requests/{req_id}")
    fun editSignupRequest(
        @Path("req_id") reqId: String,
        @Body request: EditSignupRequest) : Call<Void>

    /**
     * Returning Response means a non-2xx status does not throw, so the caller must check
     * isSuccessful itself.
     */
    @DELETE("signup/requests/{req_id}")
    suspend fun deleteSignupRequest(
        @Path("req_id") reqId: String) : Response<Void>

    /**
     * Returning the bare list means a non-2xx status throws HttpException from the call.
     */
    @GET("companies/{id}/roles")
    suspend fun getRoles(@Path("id") id : String,
                          @Query("assignable_only") assignableOnly : Boolean): List<Role>
}

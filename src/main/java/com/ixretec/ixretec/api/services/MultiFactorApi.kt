package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.AuthChallenge
import com.ixretec.ixretec.api.model.AuthFactor
import com.ixretec.ixretec.api.model.AuthFactorEnrollment
import com.ixretec.ixretec.api.model.CreateChallenge
import com.ixretec.ixretec.api.model.CreateFactor
import com.ixretec.ixretec.api.model.VerifyAuthFactor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The signed-in account's sign-in factors. Each call returns the body alone, so a non-2xx status
 * throws HttpException.
 */
interface MultiFactorApi {
    @GET("accounts/me/factors")
    suspend fun getFactors() : List<AuthFactor>

    @POST("accounts/me/factors")
    suspend fun createFactor(@Body factor: CreateFactor) : AuthFactorEnrollment

    /**
     * Confirms a new factor with a code it produced.
     */
    @POST("accounts/me/factors/{factor_id}/verify")
    suspend fun verifyFactor(@Path("factor_id") factorId: String,
                             @Body verify: VerifyAuthFactor) : AuthFactor

    @POST("accounts/me/factors/{factor_id}/challenges")
    suspend fun createChallenge(@Path("factor_id") factorId: String,
                                @Body challenge: CreateChallenge) : AuthChallenge
}

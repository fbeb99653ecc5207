/*
 * Declares two footfall requests. getFootfallChart reads a chart for a time range as a Call.
 * getFootfallReports pages through reports as a suspend function whose Response keeps the status
 * and headers, so the caller can still read the Link header.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.FootfallChart
import com.ixretec.ixretec.api.model.FootfallReportDTO
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * service is the path segment of the counting service (FootfallServicePath.fromServiceType).
 */
interface FootfallApi {
    /**
     * start, end and granularity are passed on as plain strings, so their format is whatever the
     * caller builds.
     */
    @GET("companies/{id}/{service}/chart")
    fun getFootfallChart(@Path("id") communityId: String,
                         @Path("service") service: String,
                         @Query("start") start: String,
                         @Query("end") end: String,
                         @Query("granularity") granularity: String) : Call<FootfallChart>

    /**
     * One page; the Link header names the next page.
     */
    @GET("companies/{id}/{service}/reports")
    suspend fun getFootfallReports(@Path("id") communityId: String,
                                   @Path("service") service: String,
                                   @Query("page") page: Int) : Response<List<FootfallReportDTO>>
}

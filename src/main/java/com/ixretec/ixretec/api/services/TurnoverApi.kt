package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReportSubmission
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TurnoverApi {
    /**
     * The reports a company still has to hand in, one per scheme and period.
     */
    @GET("companies/{id}/turnover/open")
    fun getOpenTurnoverReportsOfCompany(@Path("id") communityId: String,
                                        @Query("company_id") companyId: String,
                                        @Query("include") include: String) : Call<List<OpenTurnoverReport>>

    @GET("turnover/reports/{report_id}")
    fun getTurnoverReport(@Path("report_id") reportId: String,
                          @Query("include") include: String) : Call<TurnoverReport>

    @GET("companies/{id}/turnover/reports")
    fun getTurnoverReports(@Path("id") communityId: String,
                           @Query("company_id") companyId: String,
                           @Query("include") include: String,
                           @Query("per_page") perPage: Int) : Call<List<TurnoverReport>>

    /**
     * Hands in the report for one period of a scheme.
     */
    @POST("turnover/schemes/{scheme_id}/periods/{period_id}/reports")
    fun saveReport(@Path("scheme_id") schemeId: String,
                   @Path("period_id") periodId: String,
                   @Body submission: TurnoverReportSubmission,
                   @Query("include") include: String) : Call<TurnoverReport>

    /**
     * A company's reports of one scheme, over all its communities. One page; the Link header names
     * the next page.
     */
    @GET("turnover/reports")
    fun getTurnoverReportsOfCompany(@Query("company_id") companyId: String,
                                    @Query("scheme_id") schemeId: String,
                                    @Query("include") include: String,
                                    @Query("page") page: Int,
                                    @Query("per_page") perPage: Int) : Call<List<TurnoverReport>>
}

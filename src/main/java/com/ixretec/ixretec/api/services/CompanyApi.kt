/*
 * Declares Retrofit requests that read a company by id and list its accounts; both return a Call,
 * which sends nothing until the caller executes or enqueues it.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.FullCompany
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompanyApi {
    @GET("companies/{company_id}")
    fun getCompany(@Path("company_id") companyId: String,
                   @Query("include") include: String) : Call<FullCompany>

    @GET("companies/{company_id}/accounts")
    fun getAccounts(@Path("company_id") companyId: String,
                    @Query("include") include: String) : Call<List<Account>>
}

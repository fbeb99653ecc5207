package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueType
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The community's warnings (issues of the older kind, read as messages). Provided by
 * ApiModule.provideIssuesApi.
 */
interface IssuesApi {
    /**
     * Count warnings below the score to (all when null), highest score first, kept by the filters
     * that are set (Retrofit leaves null ones out).
     */
    @GET("companies/{id}/warnings")
    fun getIssues(@Path("id") communityId: String,
                  @Query("to") to: Long?,
                  @Query("count") count: Int,
                  @Query("type_id") typeId: String?,
                  @Query("category") category: String?,
                  @Query("status") status: String?,
                  @Query("reported_by_me") reportedByMe: Boolean?,
                  @Query("assigned_to_me") assignedToMe: Boolean?) : Call<List<Issue>>

    @GET("companies/{id}/warnings/types")
    fun getIssueTypes(@Path("id") communityId: String) : Call<List<IssueType>>
}

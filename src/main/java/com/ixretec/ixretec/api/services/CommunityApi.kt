package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResultHolder
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommunityApi {
    @GET("companies/{id}/groups/{group_id}")
    fun getGroup(@Path("id") communityId: String,
                 @Path("group_id") groupId: String,
                 @Query("include") include: String) : Call<QuickList>

    /**
     * The groups that can be used in a channel; a null include is left out.
     */
    @GET("companies/{id}/groups")
    fun getGroups(@Path("id") communityId: String,
                  @Query("include") include: String?,
                  @Query("channel_id") channelId: String) : Call<List<QuickList>>

    @GET("companies/{id}/groups?is_favorite=true")
    suspend fun getFavoriteGroups(@Path("id") communityId: String,
                                  @Query("include") include: String) : List<QuickList>

    /**
     * One page of a member search in the community. type is a SearchResponseType value; loggedIn
     * keeps only the accounts that use the app; query holds the search text, sorting and filters.
     * Each hit holds the Account or Company found. The Link header names the next page.
     */
    @GET("companies/{id}/search")
    suspend fun searchMembers(@Path("id") communityId: String,
                              @Query("response_type") type: String,
                              @Query("logged_in") loggedIn: Boolean,
                              @QueryMap query: Map<String, String>,
                              @Query("include") include: String,
                              @Query("page") page: Int,
                              @Query("per_page") perPage: Int) : Response<List<SearchResultHolder<Any>>>
}

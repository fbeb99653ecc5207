package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.QuickList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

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
}

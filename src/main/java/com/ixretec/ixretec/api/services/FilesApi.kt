package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Resource
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FilesApi {
    /**
     * A file or a directory with its children; "group" is the community's root directory.
     */
    @GET("companies/{id}/files/{dir_id}")
    fun getResource(@Path("id") communityId: String,
                    @Path("dir_id") dirId: String) : Call<Resource>
}

/*
 * Fetches a community's home screen layout; the suspend call returns a Response, so the caller can
 * check the status before using the body.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.ui.homescreen.models.Page
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface HomeScreenApi {
    /**
     * The community's home screen layout.
     */
    @GET("companies/{id}/homescreen")
    suspend fun fetchHomeScreen(@Path("id") communityId: String) : Response<Page>
}

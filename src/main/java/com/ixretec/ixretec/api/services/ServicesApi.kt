/*
 * Lists a community's services, or reads one of them by id, each as a Call; includeCoreServices is
 * sent as the include_core_services query flag.
 */
package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Service
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesApi {
    @GET("companies/{id}/services")
    fun getServices(@Path("id") communityId: String,
                    @Query("include_core_services") includeCoreServices: Boolean,
                    @Query("include") include: String) : Call<List<Service>>

    /**
     * The service id is nested under the community id in the path.
     */
    @GET("companies/{id}/services/{service_id}")
    fun getService(@Path("id") communityId: String,
                   @Path("service_id") serviceId: String,
                   @Query("include") include: String) : Call<Service>
}

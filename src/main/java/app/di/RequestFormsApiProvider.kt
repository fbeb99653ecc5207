package app.di

import com.ixretec.ixretec.api.services.RequestFormsApi
import retrofit2.Retrofit

object RequestFormsApiProvider {

    fun provideRequestFormsApi(retrofit: Retrofit): RequestFormsApi{
        // Calls use the base URL and client of the Retrofit passed in.
        return retrofit.create(RequestFormsApi::class.java)
    }

}

package app.di

import com.ixretec.ixretec.api.services.StorebanApi
import retrofit2.Retrofit

object StorebanApiProvider {

    fun provideStorebanApi(retrofit: Retrofit): StorebanApi {
        // Calls use the base URL and client of the Retrofit passed in.
        return retrofit.create(StorebanApi::class.java)
    }

}

package app.di

import com.ixretec.ixretec.api.services.FootfallApi
import retrofit2.Retrofit

object FootfallApiProvider {

    fun provideFootfallApi(retrofit: Retrofit): FootfallApi{
        // Calls use the base URL and client of the Retrofit passed in.
        return retrofit.create(FootfallApi::class.java)
    }

}

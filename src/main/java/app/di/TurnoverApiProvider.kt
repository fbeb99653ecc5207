package app.di

import com.ixretec.ixretec.api.services.TurnoverApi
import retrofit2.Retrofit

object TurnoverApiProvider {

    fun provideTurnoverApi(retrofit: Retrofit): TurnoverApi{
        // Calls use the base URL and client of the Retrofit passed in.
        return retrofit.create(TurnoverApi::class.java)
    }

}

/*
 * Creates FootfallApi from the unqualified Retrofit binding, so it uses that instance's base URL
 * and client, not the @SaltoKs one. Each injection gets a new proxy.
 */
package app.di

import com.ixretec.ixretec.api.services.FootfallApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object FootfallApiProvider {

    @Provides
    fun provideFootfallApi(retrofit: Retrofit): FootfallApi{
        return retrofit.create(FootfallApi::class.java)
    }

}

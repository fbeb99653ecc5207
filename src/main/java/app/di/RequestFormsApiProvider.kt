/*
 * Builds RequestFormsApi on the unqualified Retrofit binding, sharing its base URL and client with
 * the other default APIs. The proxy is unscoped.
 */
package app.di

import com.ixretec.ixretec.api.services.RequestFormsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RequestFormsApiProvider {

    @Provides
    fun provideRequestFormsApi(retrofit: Retrofit): RequestFormsApi{
        return retrofit.create(RequestFormsApi::class.java)
    }

}

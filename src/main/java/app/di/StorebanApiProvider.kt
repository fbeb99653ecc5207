/*
 * Builds StorebanApi on the unqualified Retrofit binding, so its calls bypass the @SaltoKs auth
 * interceptor. A new proxy is created per injection.
 */
package app.di

import com.ixretec.ixretec.api.services.StorebanApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object StorebanApiProvider {

    @Provides
    fun provideStorebanApi(retrofit: Retrofit): StorebanApi {
        return retrofit.create(StorebanApi::class.java)
    }

}

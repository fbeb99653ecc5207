/*
 * Builds TurnoverApi on the default, unqualified Retrofit binding. Being unscoped, it yields a
 * fresh proxy for each injection.
 */
package app.di

import com.ixretec.ixretec.api.services.TurnoverApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object TurnoverApiProvider {

    @Provides
    fun provideTurnoverApi(retrofit: Retrofit): TurnoverApi{
        return retrofit.create(TurnoverApi::class.java)
    }

}

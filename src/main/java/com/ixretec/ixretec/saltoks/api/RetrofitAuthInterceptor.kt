package com.ixretec.ixretec.saltoks.api

import androidx.datastore.core.DataStore
import com.ixretec.ixretec.storage.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds "Authorization: Bearer <access token>" to each door-service request, from the door service's
 * AppAuth state kept in the DataStore. Without a stored token the request goes out as it is.
 */
class RetrofitAuthInterceptor @Inject constructor(private val dataStore: DataStore<UserPreferences>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { dataStore.data.first().saltoKSAuthState?.accessToken }
        val request = if (token == null) chain.request() else chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}

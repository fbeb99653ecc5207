package app.di

import android.content.Context
import androidx.core.net.toUri
import com.ixretec.ixretec.R
import com.ixretec.ixretec.saltoks.api.DeviceService
import com.ixretec.ixretec.saltoks.api.RetrofitAuthInterceptor
import com.ixretec.ixretec.saltoks.api.SaltoService
import ha.c_2
import ha.d_2
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.DeviceIdProvider

object AppServiceModule {
    /**
     * Paths are appended to baseUrl, so a trailing slash there yields "//connect/token". No
     * registration endpoint is set.
     */
    fun createServiceConfig(baseUrl: String): AuthorizationServiceConfiguration =
        AuthorizationServiceConfiguration(
            "$baseUrl/connect/authorize".toUri(),
            "$baseUrl/connect/token".toUri(),
            null,
            "$baseUrl/connect/endsession".toUri()
        )

    /**
     * Requests the authorization-code flow. offline_access asks the server for a refresh token.
     */
    fun buildAuthRequest(context: Context, config: AuthorizationServiceConfiguration): AuthorizationRequest =
        AuthorizationRequest.Builder(config, context.getString(R.string.OIDC_CLIENT_ID), "code", context.getString(
            R.string.URL_OIDC_REDIRECT_URI).toUri())
            .setScope("openid profile offline_access user_api.full_access")
            .build()

    /**
     * Returns the builder, so callers still call build() and may set more fields, such as an ID
     * token hint, first.
     */
    fun buildLogoutRequest(context: Context, config: AuthorizationServiceConfiguration): EndSessionRequest.Builder =
        EndSessionRequest.Builder(config)
            .setPostLogoutRedirectUri(context.getString(R.string.URL_OIDC_REDIRECT_URI).toUri())

    /**
     * The auth interceptor goes on a derived client, so the okHttpClient passed in never gets it.
     */
    fun provideRetrofit(context: Context, okHttpClient: OkHttpClient, authInterceptor: RetrofitAuthInterceptor): Retrofit {
        val client = okHttpClient.newBuilder()
            .addInterceptor(authInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.URL_SALTO_API))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun provideSaltoService(retrofit: Retrofit): SaltoService =
        retrofit.create(SaltoService::class.java)

    fun provideDeviceService(retrofit: Retrofit): DeviceService =
        retrofit.create(DeviceService::class.java)

    /**
     * Throws NullPointerException if the factory call returns null instead of a client.
     */
    fun createChatClient(context: Context, apiKey: String): d_2 {
        val deviceId = getDeviceId(context)

        return c_2.a.a(context, apiKey, deviceId)!!
    }

    fun getAuthString(context: Context): String = context.getString(R.string.OIDC_REDIRECT_URI_SCHEME)

    fun getAppString(context: Context): String = context.getString(2132018190)

    fun getDeviceId(context: Context): String = DeviceIdProvider.getDeviceId(context)

    fun createAuthService(context: Context): AuthorizationService = AuthorizationService(context)
}

/*
 * Wires the @SaltoKs sign-in and API stack. provideOidcAuthority's String feeds
 * createServiceConfig, whose config goes to buildAuthRequest and the repository. provideRetrofit
 * adds the auth interceptor to a derived client, and DeviceService is built on that Retrofit. The
 * device id and API key initialise ClaySdk, and provideSaltoRepository gathers all of these into
 * one singleton.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import app.salto.repository.SaltoRepository
import clay.ClaySdk
import androidx.core.net.toUri
import com.ixretec.ixretec.R
import com.ixretec.ixretec.saltoks.api.DeviceService
import com.ixretec.ixretec.saltoks.api.RetrofitAuthInterceptor
import com.ixretec.ixretec.saltoks.api.SaltoService
import com.ixretec.ixretec.storage.UserPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.DeviceIdProvider
import javax.inject.Singleton

/**
 * The door service: its sign-in (OIDC), its API and the door-lock SDK, under the qualifier
 * SaltoKs beside AppAuthModule's and ApiModule's. The sign-in runs through the app's AuthorizationService
 * (AppAuthModule's, whose connections also reach a plain-http server), so createAuthService is not bound.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppServiceModule {
    /**
     * The authority must not end in a slash, or each path gets a doubled one. For authority A the
     * endpoints are A/connect/authorize, A/connect/token and A/connect/endsession, and
     * registration stays null.
     */
    @Provides @SaltoKs
    fun createServiceConfig(@SaltoKs baseUrl: String): AuthorizationServiceConfiguration =
        AuthorizationServiceConfiguration(
            "$baseUrl/connect/authorize".toUri(),
            "$baseUrl/connect/token".toUri(),
            null,
            "$baseUrl/connect/endsession".toUri()
        )

    /**
     * offline_access asks the OIDC server for a refresh token, and openid makes the response carry
     * an ID token.
     */
    @Provides @SaltoKs
    fun buildAuthRequest(@ApplicationContext context: Context, @SaltoKs config: AuthorizationServiceConfiguration): AuthorizationRequest =
        AuthorizationRequest.Builder(config, context.getString(R.string.OIDC_CLIENT_ID), "code", context.getString(
            R.string.URL_OIDC_REDIRECT_URI).toUri())
            .setScope("openid profile offline_access user_api.full_access")
            .build()

    fun buildLogoutRequest(context: Context, config: AuthorizationServiceConfiguration): EndSessionRequest.Builder =
        EndSessionRequest.Builder(config)
            .setPostLogoutRedirectUri(context.getString(R.string.URL_OIDC_REDIRECT_URI).toUri())

    @Provides @Singleton @SaltoKs
    fun provideRetrofit(@ApplicationContext context: Context, okHttpClient: OkHttpClient, authInterceptor: RetrofitAuthInterceptor): Retrofit {
        // newBuilder shares the base client's pool and dispatcher, but the interceptor is added
        // only to this copy, so other users of the base client never get it.
        val client = okHttpClient.newBuilder()
            .addInterceptor(authInterceptor)
            .build()

        // Retrofit rejects a base URL that lacks a trailing slash, so both the property and the
        // resource must end with one.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("ixretec.salto_api_url") ?: context.getString(R.string.URL_SALTO_API))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideSaltoService(retrofit: Retrofit): SaltoService =
        retrofit.create(SaltoService::class.java)

    @Provides
    fun provideDeviceService(@SaltoKs retrofit: Retrofit): DeviceService =
        retrofit.create(DeviceService::class.java)

    /**
     * The door-lock SDK for this installation.
     */
    @Provides @Singleton
    fun createChatClient(@ApplicationContext context: Context, @ClayApiKey apiKey: String): ClaySdk {
        // Calls getDeviceId directly instead of injecting @DeviceUuid, so the SDK and
        // SaltoRepository receive the same id.
        val deviceId = getDeviceId(context)

        return ClaySdk.init(context, apiKey, deviceId)
    }

    fun getAuthString(context: Context): String = context.getString(R.string.OIDC_REDIRECT_URI_SCHEME)

    @Provides @ClayApiKey
    fun getAppString(@ApplicationContext context: Context): String = context.getString(2132018190)

    /**
     * Unscoped, so DeviceIdProvider is asked again on every injection.
     */
    @Provides @DeviceUuid
    fun getDeviceId(@ApplicationContext context: Context): String = DeviceIdProvider.getDeviceId(context)

    fun createAuthService(context: Context): AuthorizationService = AuthorizationService(context)

    /** The door service's OIDC authority (URL_OIDC_AUTHORITY), or the JVM setting ixretec.salto_oidc_url that overrides it. */
    @Provides @SaltoKs
    fun provideOidcAuthority(@ApplicationContext context: Context): String =
        System.getProperty("ixretec.salto_oidc_url") ?: context.getString(R.string.URL_OIDC_AUTHORITY)

    @Provides @Singleton
    fun provideSaltoRepository(
        dataStore: DataStore<UserPreferences>,
        @SaltoKs authServiceConfig: AuthorizationServiceConfiguration,
        deviceApi: DeviceService,
        saltoApi: SaltoService,
        @DeviceUuid deviceUuid: String,
        claySdk: ClaySdk,
        gson: Gson,
    ): SaltoRepository = SaltoRepository(dataStore, authServiceConfig, deviceApi, saltoApi, deviceUuid, claySdk, gson)
}

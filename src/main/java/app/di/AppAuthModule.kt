/*
 * Supplies the AppAuth objects for the app's own OAuth sign-in. The host comes from a JVM property
 * or a string resource, and createServiceConfig hangs the authorize and token endpoints off it.
 * createAuthRequest takes that config through injection. The singleton AuthorizationService runs
 * every request through openInstrumentedConnection, which wraps it for Firebase Performance and
 * sets timeouts, redirects and User-Agent. The redirect scheme, client id and AccountManager are
 * exposed as separate bindings.
 */
package app.di

import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.ixretec.ixretec.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppAuthModule {

    /**
     * The registration and end-session endpoints are null, so requests built on this config cannot
     * end a session. If the host is H, the two endpoints become H/oauth/authorize and
     * H/oauth/access_token.
     */
    @Provides
    fun createServiceConfig(@ApplicationContext context: Context): AuthorizationServiceConfiguration =
        AuthorizationServiceConfiguration(
            "${signInHost(context)}/oauth/authorize".toUri(),
            "${signInHost(context)}/oauth/access_token".toUri(),
            null,
            null
        )

    /**
     * https://URL_OAUTH_HOST, or the JVM setting ixretec.oauth_url (scheme and host) that overrides
     * it, as ixretec.base_url overrides base_url.
     */
    private fun signInHost(context: Context): String =
        System.getProperty("ixretec.oauth_url") ?: "https://${context.getString(R.string.URL_OAUTH_HOST)}"

    /**
     * Not a singleton, so each injection builds a new request, and AppAuth's builder generates a
     * fresh state and PKCE verifier for it. "code" selects the authorization-code flow, and
     * prompt=login asks the server to re-authenticate even when a session exists.
     */
    @Provides
    fun createAuthRequest(@ApplicationContext context: Context, config: AuthorizationServiceConfiguration): AuthorizationRequest =
        AuthorizationRequest.Builder(config, context.getString(R.string.OAUTH_CLIENT_ID), "code", "com.exampleapp.partner://oauth/redirect".toUri())
            .setScope("full.app")
            .setPrompt("login")
            .build()

    /**
     * The one instance is shared app-wide, so a dispose() call from any one holder affects all the
     * others.
     */
    @Provides @Singleton
    fun createAuthService(@ApplicationContext context: Context): AuthorizationService {

        // Token and authorization requests go through Firebase-instrumented connections
        var authService = AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri ->
                openInstrumentedConnection(uri)
            }.build()

        return AuthorizationService(context, authService)
    }

    /**
     * AppAuth calls this for each authorization and token request. The cast assumes an http or
     * https URI, since any other scheme fails with ClassCastException.
     */
    private fun openInstrumentedConnection(uri: Uri): HttpURLConnection {
        val rawConnection = URL(uri.toString()).openConnection()
        val connection = FirebasePerfUrlConnection
            .instrument(rawConnection) as HttpURLConnection

        // 15 seconds becomes 15000 ms.
        connection.connectTimeout = TimeUnit.SECONDS
            .toMillis(AUTHORIZATION_SERVICE_CONNECTION_TIMEOUT_SECONDS).toInt()

        // 10 seconds becomes 10000 ms.
        connection.readTimeout = TimeUnit.SECONDS
            .toMillis(AUTHORIZATION_SERVICE_READ_TIMEOUT_SECONDS).toInt()

        // A 3xx reply reaches AppAuth as the response rather than being followed to another
        // location.
        connection.instanceFollowRedirects = false

        connection.setRequestProperty("User-Agent", "ExampleAppAndroid/4.10.2")

        return connection
    }

    /**
     * The qualifier keeps this String apart from the other String bindings in the graph.
     */
    @Provides @OAuthRedirectScheme
    fun getAppScheme(@ApplicationContext context: Context): String = context.getString(R.string.OAUTH_REDIRECT_URI_SCHEME)

    /**
     * Reads the same resource that createAuthRequest passes as client id.
     */
    @Provides @OAuthClientId
    fun getAppName(@ApplicationContext context: Context): String = context.getString(R.string.OAUTH_CLIENT_ID)

    @Provides
    fun provideAccountManager(@ApplicationContext context: Context): AccountManager = AccountManager.get(context)

    private const val AUTHORIZATION_SERVICE_CONNECTION_TIMEOUT_SECONDS = 15L
    private const val AUTHORIZATION_SERVICE_READ_TIMEOUT_SECONDS = 10L

}

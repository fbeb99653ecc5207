/*
 * Builds the app's Hilt graph through IxretecApplication and checks it against a local ApiServer.
 * It verifies that API calls add an Authorization header only after the authentication repository
 * stores a token, that a repository from the graph reaches the server, and that Firebase runs on
 * the local project. Each test starts its own server and points the graph at it through the
 * ixretec.base_url system property.
 */
package app.di

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.google.firebase.FirebaseApp
import com.ixretec.ixretec.IxretecApplication
import dagger.hilt.android.EntryPointAccessors
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's Hilt graph, built by IxretecApplication, pointed at the stand-in API server by the
 * ixretec.base_url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class AppGraphTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // The property is set before any test asks the graph for an API, so the clients built for
        // that test call this server.
        server = ApiServer.start(ApiServer.defaultSeed())
        System.setProperty("ixretec.base_url", server.baseUrl())
    }

    @After
    fun stop() {
        // The property is cleared so a later test in the same JVM cannot reach a stopped server.
        System.clearProperty("ixretec.base_url")
        server.stop()
    }

    @Test
    fun apiCallsCarryTheTokenTheAuthenticationRepositoryStored() = runBlocking {
        val graph = EntryPointAccessors.fromApplication(
            ApplicationProvider.getApplicationContext<Application>(),
            AppEntryPoint::class.java,
        )
        // Signed out: the request goes out without a token.
        val signedOut = graph.messagesApi().getRepliesSuspend("141715000000000002", 1, "desc", 20, "permissions")
        // Before sign-in the call still succeeds, but the request carries no Authorization header.
        assertTrue(signedOut.isSuccessful)
        assertNull(signedOut.raw().request.header("Authorization"))

        // A token response for a refresh grant with type Bearer and access token t1. Only those
        // two values are expected to reach the header.
        val config = AuthorizationServiceConfiguration(Uri.parse("https://auth/authorize"), Uri.parse("https://auth/token"))
        val tokenRequest = TokenRequest.Builder(config, "client").setGrantType("refresh_token").setRefreshToken("r1").build()
        graph.authenticationRepository().updateAuthStateResponse(
            TokenResponse.Builder(tokenRequest).setTokenType("Bearer").setAccessToken("t1").build(),
            null,
        )

        val signedIn = graph.messagesApi().getRepliesSuspend("141715000000000002", 1, "desc", 20, "permissions")
        // The header is the token type, a space, then the access token: "Bearer" and "t1" give
        // "Bearer t1".
        assertEquals("Bearer t1", signedIn.raw().request.header("Authorization"))
        // Only the path is compared; the query string holding page, order, count and include is
        // cut off at '?'.
        assertEquals(server.baseUrl() + "/api/v2/messages/141715000000000002/replies", signedIn.raw().request.url.toString().substringBefore('?'))
    }

    @Test
    fun aRepositoryFromTheGraphReachesTheStandInServer() = runBlocking {
        val mfa = EntryPointAccessors.fromApplication(
            ApplicationProvider.getApplicationContext<Application>(),
            AppEntryPoint::class.java,
        ).multiFactorRepository()
        // last() waits for the flow's final emission, so the loading state is skipped.
        val created = mfa.createTOTPFactor().last()
        assertEquals(Resource.Status.SUCCESS, created.status)
        // The new factor's id must appear in the list of factors fetched afterwards.
        assertTrue(mfa.getFactors().last().data!!.any { it.id == created.data!!.id })
    }

    @Test
    fun firebaseRunsOnTheLocalProject() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The Firebase app must be set up with the local project id.
        assertEquals("ixretec-local", FirebaseApp.getInstance().options.projectId)
        val firebase = FirebaseModule()
        firebase.provideCrashlytics(app).log("a local log line")
        firebase.provideFirebaseAnalytics(app).logEvent("screen_view", null)
        // Nothing fetched: remote config answers its defaults.
        assertEquals("", firebase.provideRemoteConfig().getString("homescreen"))
    }
}

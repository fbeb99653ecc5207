/*
 * Keeps the OAuth AuthState stored in a UserPreferences DataStore and exposes it as a flow, giving
 * a fresh AuthState built from the service configuration when none is stored. While the flow is
 * collected, a stored state with no refresh token triggers a one-time migration: a legacy
 * account's refresh token is exchanged for tokens, and the result is written back, which makes the
 * flow emit again. Every write goes through dataStore.updateData. The state is copied through a
 * Gson JSON round trip before it is stored or changed. The refreshing flag links the flow's check
 * to the refresh routine.
 */
package auth

import androidx.datastore.core.DataStore
import app.di.OAuthClientId
import com.ixretec.ixretec.storage.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import migration.RetroAuthMigration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>,
    private val authServiceConfig: AuthorizationServiceConfiguration,
    private val authorizationService: AuthorizationService,
    @OAuthClientId private val clientId: String,
    private val authorizationRequest: AuthorizationRequest,
    private val retroAuthMigration: RetroAuthMigration,
    private val gson: Gson
) {
    /**
     * Set by updateWithRefreshToken before its token request, so the flow's migration check is
     * skipped while it is true.
     */
    private var refreshing = false

    /**
     * distinctUntilChanged drops equal repeated preferences, so the migration check does not rerun
     * for identical emissions.
     */
    val authState: Flow<AuthState> = dataStore.data
        .distinctUntilChanged()
        .onEach {
            // Migrate the refresh token of a legacy account once, then remove that account
            if ((it.authState == null || it.authState?.refreshToken == null) && !refreshing) {
                retroAuthMigration.findLegacyAccount()?.also { account ->
                    retroAuthMigration.getRefreshToken(account)?.also { refreshToken ->
                        updateWithRefreshToken(refreshToken)
                    }
                    // The account is removed even when no refresh token is found or the exchange
                    // records an error, so each legacy account is tried once.
                    retroAuthMigration.removeAccount(account)
                }
            }
        }
        .map {
            // This default is emitted but not persisted.
            it.authState ?: AuthState(authServiceConfig)
        }

    suspend fun clearAuthState() {
        dataStore.updateData {
            it.copy(
                authState = null
            )
        }
    }

    suspend fun saveAuthState(authState: AuthState) {
        // The JSON round trip stores a separate object, so later changes to the caller's AuthState
        // do not alter the stored one.
        val newState = gson.fromJson(gson.toJson(authState), AuthState::class.java)
        dataStore.updateData {
            it.copy(
                authState = newState
            )
        }
    }

    private suspend fun updateWithRefreshToken(refreshToken: String) {
        refreshing = true
        // suspendCoroutine turns the callback into a suspending call that resumes with the
        // response and exception as a pair.
        val (tokenResponse, exception) = suspendCoroutine<Pair<TokenResponse?, AuthorizationException?>> { continuation ->
            authorizationService.performTokenRequest(
                TokenRequest
                    .Builder(
                        authServiceConfig,
                        clientId
                    )
                    .setGrantType("refresh_token")
                    .setScope("full.app")
                    .setRefreshToken(refreshToken)
                    .build()
            ) { tokenResponse, refreshException ->
                continuation.resume(tokenResponse to refreshException)
            }
        }
        // On failure, only the error is recorded, and the stored state is left unchanged.
        if (exception != null) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            return
        }
        // This response is built from the injected request and applied first, so the state holds
        // an authorization response before the token response is added.
        val response =
            AuthorizationResponse
                .Builder(authorizationRequest)
                .build()
        updateAuthState(response, null)
        updateAuthStateResponse(tokenResponse, exception)
    }

    /**
     * The `!!` holds because the update block always stores a non-null state.
     */
    suspend fun updateAuthState(response: AuthorizationResponse?, ex: AuthorizationException?): AuthState {
        return dataStore.updateData {
            val state =
                gson.fromJson(gson.toJson(it.authState ?: AuthState(authServiceConfig)), AuthState::class.java)
            state.update(response, ex)
            it.copy(authState = state)
        }.authState!!
    }

    suspend fun updateAuthStateResponse(
        response: TokenResponse?,
        ex: AuthorizationException?
    ) {
        dataStore.updateData {
            // This uses the same copy-then-update pattern as updateAuthState, so the state read
            // from the store is never mutated in place.
            val state =
                gson.fromJson(gson.toJson(it.authState ?: AuthState(authServiceConfig)), AuthState::class.java)
            state.update(response, ex)
            it.copy(authState = state)
        }
    }
}

package com.ixretec.ixretec.ui.login

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginScreenState
import auth.AuthenticationRepository
import com.ixretec.ixretec.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Sign-in with the OAuth code flow: the authorization request opens in a custom tab, its response
 * (a code) is exchanged for tokens, and both are kept through the authentication repository. Once
 * the state is authorized the app leaves the login screen.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthenticationRepository,
    private val authorizationService: AuthorizationService,
    private val authorizationRequest: AuthorizationRequest,
) : ViewModel() {

    private val loading = MutableStateFlow(false)
    private val screenState = MutableStateFlow(LoginScreenState())

    fun loading(): StateFlow<Boolean> = loading

    fun screenState(): StateFlow<LoginScreenState> = screenState

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun customTabsBuilder(): CustomTabsIntent.Builder = authorizationService.createCustomTabsIntentBuilder()

    fun authorizationIntent(customTabsIntent: CustomTabsIntent): Intent =
        authorizationService.getAuthorizationRequestIntent(authorizationRequest, customTabsIntent)

    /**
     * The custom tab's result: a response with a code, or the exception of a refused or failed
     * authorization. A failure at either step shows the login error; loading ends either way.
     */
    fun handleAuthResult(response: AuthorizationResponse?, exception: AuthorizationException?) {
        viewModelScope.launch {
            authRepository.updateAuthState(response, exception)
            val failure = if (response != null) exchangeCode(response) else exception
            screenState.value = LoginScreenState(error = if (failure != null) R.string.login_failed else null)
            loading.value = false
        }
    }

    private suspend fun exchangeCode(response: AuthorizationResponse): AuthorizationException? {
        val (tokenResponse, exception) = suspendCoroutine<Pair<TokenResponse?, AuthorizationException?>> { continuation ->
            authorizationService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, ex ->
                continuation.resume(tokenResponse to ex)
            }
        }
        authRepository.updateAuthStateResponse(tokenResponse, exception)
        return exception
    }
}

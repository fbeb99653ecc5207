/*
 * Keeps the door service's state as flows. signedIn follows the repository's auth state, and the
 * init block loads the devices with their mobile keys whenever it turns true. Sign-in is an
 * AppAuth round trip: its response is exchanged for tokens here and written back to the
 * repository. Registering a device reloads the list, open reports the lock's answer, and errors
 * end up as text in message rather than being thrown.
 */
package com.ixretec.ixretec.ui.salto

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.SaltoKs
import app.salto.repository.SaltoRepository
import clay.LockDiscoveryCallback
import com.ixretec.ixretec.R
import com.ixretec.ixretec.saltoks.api.Device
import com.ixretec.ixretec.saltoks.api.DeviceWithMobileKey
import com.ixretec.ixretec.saltoks.api.MobileKey
import com.myclay.claysdk.api.error.ClayException
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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
 * Door access over SaltoRepository: the door service's sign-in, this phone's devices with their
 * mobile keys, registering this phone, and opening the lock in reach with a device's key.
 */
@HiltViewModel
class DoorAccessViewModel @Inject constructor(
    private val app: Application,
    private val repository: SaltoRepository,
    private val authService: AuthorizationService,
    @SaltoKs private val authRequest: AuthorizationRequest,
) : AndroidViewModel(app) {
    /**
     * Collection starts at once in viewModelScope with the value false, so the screen reads signed
     * out until the repository's auth state is authorized.
     */
    val signedIn = repository.authState.map { it?.isAuthorized == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Null means the list is not loaded yet; an empty list means it loaded with no devices.
     */
    val devices = MutableStateFlow<List<Pair<Device, MobileKey>>?>(null)
    val message = MutableStateFlow<String?>(null)

    init {
        // signedIn only emits on change, so load runs at the first true and after each switch from
        // false to true. collect waits for each load to finish before taking the next value.
        viewModelScope.launch { signedIn.collect { if (it) load() } }
    }

    fun signInIntent(): Intent = authService.getAuthorizationRequestIntent(authRequest)

    /** The sign-in page's answer: its code is exchanged for tokens, and the account linked to the user. */
    fun handleAuthResult(response: AuthorizationResponse?, exception: AuthorizationException?) = viewModelScope.launch {
        // The authorization response, or its error, is recorded in the repository before any token
        // exchange.
        repository.updateAuthState(response, exception)
        if (response == null) return@launch fail(exception)
        // Wraps AppAuth's callback in a suspension that resumes once, with the token response and
        // the error as a pair.
        val (token, error) = suspendCoroutine<Pair<TokenResponse?, AuthorizationException?>> { continuation ->
            authService.performTokenRequest(response.createTokenExchangeRequest()) { t, e -> continuation.resume(t to e) }
        }
        repository.updateAuthState(token, error)
        // The user id is registered only after a token exchange that returned no error.
        if (error != null) fail(error) else repository.registerUserId()
    }

    fun register() = viewModelScope.launch {
        try {
            repository.registerDevice()
            load()
        } catch (e: Exception) {
            fail(e)
        }
    }

    fun open(key: MobileKey) {
        // onLockFound fills this in, so the success message can name the lock that was found.
        var lock = ""
        repository.openLock(DeviceWithMobileKey(key), object : LockDiscoveryCallback {
            override fun onLockFound(lockName: String) {
                lock = lockName
            }

            override fun onSuccess() {
                message.value = app.getString(R.string.door_access_opened, lock)
            }

            override fun onFailure(exception: ClayException) {
                message.value = app.getString(R.string.door_access_refused, exception.message)
            }
        })
    }

    private suspend fun load() {
        try {
            // Keys are fetched one device at a time. Any failure leaves the previous list in place
            // and shows the error instead.
            devices.value = repository.getDeviceList().map { it to repository.getMobileKey(it.id) }
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun fail(e: Exception?) {
        // A null exception puts a null detail into the message.
        message.value = app.getString(R.string.door_access_failed, e?.message)
    }
}

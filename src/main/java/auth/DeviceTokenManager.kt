package auth

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

/**
 * The device's push token: kept by Firebase Messaging while an account is signed in, dropped when it
 * signs out, so a signed-out device receives no pushes for the account.
 */
class DeviceTokenManager @Inject constructor() {

    suspend fun register() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    suspend fun unregister() {
        val messaging = FirebaseMessaging.getInstance()
        messaging.isAutoInitEnabled = false
        messaging.deleteToken()
    }
}

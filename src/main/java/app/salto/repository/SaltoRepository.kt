/*
 * Keeps the SaltoKS auth state and the stored digital key in a UserPreferences DataStore, and
 * exposes both as flows. It also wraps the device and Salto REST services and the Clay SDK.
 * Registering a device and updating its certificate read a certificate from the Clay SDK and send
 * it to the device service. Auth-state updates apply an AppAuth response to a copy of the stored
 * state and write that copy back. The stored state is cleared on request or when listing devices
 * returns HTTP 401.
 */
package app.salto.repository

import androidx.datastore.core.DataStore
import clay.ClaySdk
import clay.LockDiscoveryCallback
import com.ixretec.ixretec.saltoks.api.CreateDevice
import com.ixretec.ixretec.saltoks.api.Device
import com.ixretec.ixretec.saltoks.api.DeviceService
import com.ixretec.ixretec.saltoks.api.DeviceWithCertificate
import com.ixretec.ixretec.saltoks.api.DeviceWithMobileKey
import com.ixretec.ixretec.saltoks.api.MobileKey
import com.ixretec.ixretec.saltoks.api.SaltoService
import com.ixretec.ixretec.saltoks.api.SaltoUserData
import com.ixretec.ixretec.saltoks.api.UpdateCertificate
import com.ixretec.ixretec.storage.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.myclay.claysdk.api.error.ClayException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import retrofit2.HttpException
import util.DeviceIdProvider

class SaltoRepository(
    private val dataStore: DataStore<UserPreferences>,
    private val authServiceConfig: AuthorizationServiceConfiguration,
    private val deviceApi: DeviceService,
    private val saltoIxretecApi: SaltoService,
    private val deviceUuid: String,
    private val claySDK: ClaySdk,
    private val gson: Gson
) {

    /**
     * The flow never emits null, because a missing stored state falls back to a new AuthState
     * built from the service configuration.
     */
    val authState: Flow<AuthState?> = dataStore.data.onEach { it.toString() }.mapLatest {
        it.saltoKSAuthState ?: AuthState(authServiceConfig)
    }

    /**
     * Emits null until saveSaltoKSDevice stores a key, and again after deleteDevice clears it.
     */
    val digitalKey: Flow<DeviceWithMobileKey?> = dataStore.data.mapLatest {
        it.saltoKSDigitalKey
    }

    @Throws(ClayException::class)
    fun openLock(device: DeviceWithMobileKey, lockDiscoveryCallback: LockDiscoveryCallback) {
        // Only the inner mobile key value of the device reaches the SDK.
        claySDK.openLock(device.mobileKey.mobileKey, lockDiscoveryCallback)
    }

    suspend fun getMobileKey(deviceId: String): MobileKey {
        return deviceApi.getMobileKey(deviceId)
    }

    suspend fun clearAuthState() {
        dataStore.updateData { it.copy(saltoKSAuthState = null) }
    }

    @Throws(ClayException::class)
    suspend fun registerDevice(): DeviceWithCertificate {
        try {
            // The certificate call to the Clay SDK sits inside the try, so its failures are
            // recorded as well.
            val data = CreateDevice(
                mobileDeviceName = DeviceIdProvider.deviceId(),
                deviceUid = deviceUuid,
                mobileCertificateInfo = claySDK.certificate()
            )
            return deviceApi.registerDevice(data)
        } catch (e: Throwable) {
            // Every failure is recorded to Crashlytics and then rethrown unchanged, so callers
            // still receive the original exception.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.message
            throw e
        }
    }

    suspend fun resetUserData() {
        saltoIxretecApi.updateUserData(SaltoUserData(null))
    }

    suspend fun deleteDevice() {
        // Clears only the locally stored key and makes no call to the device service.
        dataStore.updateData { it.copy(saltoKSDigitalKey = null) }
    }

    suspend fun registerUserId() {
        // runCatching swallows failures from either call, so callers cannot tell whether the
        // reference id was set. If getUser fails, no update is sent.
        runCatching {
            val currentUser = deviceApi.getUser()
            val userData = SaltoUserData(referenceId = currentUser.id)
            saltoIxretecApi.updateUserData(userData)
        }
    }

    suspend fun saveSaltoKSDevice(device: DeviceWithMobileKey) {
        dataStore.updateData { it.copy(saltoKSDigitalKey = device) }
    }

    suspend fun getDeviceList(): List<Device> {
        try {
            // The filter selects only devices registered under this installation's uuid, for
            // example device_uid eq 'abc' when deviceUuid is abc.
            return deviceApi.getDeviceList("device_uid eq '$deviceUuid'").list
        } catch (e: Throwable) {
            if (e is HttpException) {
                // Unauthorized: drop the stored auth state before rethrowing
                if (e.response()!!.code() == 401) {
                    dataStore.updateData { it.copy(saltoKSAuthState = null) }
                }
                // Other HTTP codes leave the stored auth state untouched.
                throw e
            }
            throw e
        }
    }

    @Throws(ClayException::class)
    suspend fun updateCertificate(deviceId: String): DeviceWithCertificate {
        try {
            // Uses the same record-and-rethrow handling as registerDevice.
            val updateCertificate = UpdateCertificate(claySDK.certificate())
            return deviceApi.updateDeviceCertificate(deviceId, updateCertificate)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.message
            throw e
        }
    }

    suspend fun updateAuthState(response: AuthorizationResponse?, exception: AuthorizationException?) {
        // DataStore requires the current value to stay unmodified inside updateData. The separate
        // instance lets update() change state without touching the stored object.
        dataStore.updateData {
            // Work on a copy of the stored state made through a Gson round trip
            gson.fromJson(
                gson.toJson(it.saltoKSAuthState ?: AuthState(authServiceConfig)),
                AuthState::class.java
            ).apply {
                update(response, exception)
            }.let { x -> it.copy(saltoKSAuthState = x) }
        }

    }

    /**
     * Does the same for token responses, which AppAuth's AuthState.update uses to record new
     * tokens or a token error.
     */
    suspend fun updateAuthState(response: TokenResponse?, exception: AuthorizationException?) {
        dataStore.updateData {
            gson.fromJson(
                gson.toJson(it.saltoKSAuthState ?: AuthState(authServiceConfig)),
                AuthState::class.java
            ).apply {
                update(response, exception)
            }.let { x -> it.copy(saltoKSAuthState = x) }
        }
    }
}

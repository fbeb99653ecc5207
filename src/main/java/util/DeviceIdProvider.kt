package util

import android.content.Context
import android.os.Build
import java.util.UUID

/**
 * This installation's id, a UUID made on first use and kept in the app's preferences (the door
 * service tells this phone's devices by it), and the phone's name.
 */
object DeviceIdProvider {
    fun getDeviceId(context: Context): String {
        val preferences = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return preferences.getString("uuid", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("uuid", it).apply() }
    }

    fun deviceId(): String = Build.MODEL
}

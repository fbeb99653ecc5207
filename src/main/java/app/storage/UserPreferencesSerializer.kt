/*
 * Stores UserPreferences in DataStore as Gson JSON. readFrom decodes the bytes as UTF-8. A
 * top-level object with key "a" is rebuilt entry by entry through parseJsonObject; any other JSON
 * is mapped directly onto UserPreferences. Any failure is rethrown as CorruptionException, and
 * writeTo writes Gson's JSON of the whole object.
 */
package app.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ixretec.ixretec.saltoks.api.DeviceWithMobileKey
import com.ixretec.ixretec.storage.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.openid.appauth.AuthState
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class UserPreferencesSerializer @Inject constructor(private val gson: Gson) : Serializer<UserPreferences> {

    /**
     * A single instance is built once and returned on every read of defaultValue.
     */
    private val defaults = UserPreferences()

    override val defaultValue: UserPreferences get() = defaults

    /**
     * Entries are classified by text markers in their re-serialized JSON, not by key. Each match
     * replaces one field through copy, so a later matching entry overwrites an earlier one.
     * Entries that match no rule, and null values, are dropped.
     */
    private fun parseJsonObject(map: JsonObject): UserPreferences {
        var up = UserPreferences()
        map.entrySet().forEach {
            val value = it.value ?: return@forEach
            val json = gson.toJson(value)
            // Checked first, so an entry with access_token that holds both markers becomes
            // authState, not saltoKSAuthState.
            if (json.contains("access_token") && json.contains("portal.example/oauth/authorize")) {
                up = up.copy(authState = AuthState.jsonDeserialize(json))
            } else if (json.contains("access_token") && json.contains("salto")) {
                up= up.copy(saltoKSAuthState = AuthState.jsonDeserialize(json))
            } else if (json.contains("mobileKey") ) {
                try {
                    // A mobile key entry that fails to parse leaves saltoKSDigitalKey at its default.
                    up = up.copy(saltoKSDigitalKey=gson.fromJson(json, DeviceWithMobileKey::class.java))
                } catch (t: Throwable) {}
            }
        }
        return up
    }

    override suspend fun readFrom(input: InputStream): UserPreferences {
        // Reads the whole stream into memory; the encoding matches the UTF-8 that writeTo
        // produces.
        val text = input.readBytes().toString(Charsets.UTF_8)
        return try {
            val json = gson.fromJson(text, JsonElement::class.java)
            // The "a" key only selects this path; its own value is handled like every other entry.
            if(json.isJsonObject && json.asJsonObject.has("a")) {
                parseJsonObject(json.asJsonObject)
            } else
                gson.fromJson<UserPreferences>(text, UserPreferences::class.java)
        } catch (t: Throwable) {
            // The stored JSON holds tokens, so only its length is reported
            FirebaseCrashlytics.getInstance().log("Userprefs JSON: ${text.length} chars")
            // Keeps the original throwable as the cause.
            throw CorruptionException("Unable to read UserPrefs", t)
        }
    }


    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        val text = gson.toJson(t)
        // Kotlin's toByteArray defaults to UTF-8; the stream is left open.
        output.write(text.toByteArray())
    }
}

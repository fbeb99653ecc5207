/*
 * Keeps one private key per installation in app-private shared preferences, encrypted by the
 * keystore wrapper under a fixed alias. Saving encrypts and then stores the result; loading reads
 * the stored text, which is null if absent, and hands it to the wrapper to decrypt.
 */
package keystore

import android.content.Context
import android.content.SharedPreferences
import security.KeystoreWrapper

class EncryptedPrivateKeyStore(
    context: Context,
    private val keystoreWrapper: KeystoreWrapper
) : PrivateKeyStore {

    private val preferencesFileName = "com.myclay.sdk.encrypted_data"
    /**
     * This single alias serves every installation, so all entries are encrypted with the same
     * keystore key.
     */
    private val resourceAliasName = "com.myclay.sdk.privatekey"
    private val preferences: SharedPreferences = context.getSharedPreferences(
        preferencesFileName,
        Context.MODE_PRIVATE
    )

    override fun loadPrivateKey(installationUID: String): String? {
        // Entries are stored per installation under "private_key.<installationUID>"
        val key = String.format(
            "%s.%s",
            "private_key",
            installationUID
        )
        val encryptedData = preferences.getString(key, null)
        return keystoreWrapper.decrypt(encryptedData, resourceAliasName)
    }

    override fun savePrivateKey(privateKey: String, installationUID: String) {
        val encryptedData = keystoreWrapper.encrypt(privateKey, resourceAliasName)
        val key = String.format(
            "%s.%s",
            "private_key",
            installationUID
        )
        // apply() writes asynchronously, so a failed write is not reported to the caller.
        preferences.edit()
            .putString(key, encryptedData)
            .apply()
    }

}

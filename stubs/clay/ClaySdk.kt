package clay

import android.content.Context
import com.myclay.claysdk.api.error.ClayException
import keystore.EncryptedPrivateKeyStore
import keystore.PrivateKeyStore
import security.KeystoreWrapper
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * Stand-in for the door-lock vendor's mobile SDK (not published): the phone's side of a door lock.
 * certificate() is this installation's RSA public key (X.509, Base64), whose private key it keeps through
 * keystore.EncryptedPrivateKeyStore, as the SDK does. The door service (the stand-in API server) issues a
 * mobile key for that certificate: the names of the user's locks, encrypted with it. openLock reads the
 * key with the private key: discovery reports the lock the key is for, as the lock in reach, and that lock
 * opens; a key this phone can't read (none, another phone's, made up) is refused. The API key changes nothing.
 */
class ClaySdk(private val keyStore: PrivateKeyStore, private val installationUid: String) {
    companion object {
        fun init(context: Context, apiKey: String, installationUid: String): ClaySdk =
            ClaySdk(EncryptedPrivateKeyStore(context, KeystoreWrapper(context)), installationUid)
    }

    @Throws(ClayException::class)
    fun certificate(): String {
        val key = privateKey()
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(key.modulus, key.publicExponent))
        return Base64.getEncoder().encodeToString(publicKey.encoded)
    }

    @Throws(ClayException::class)
    fun openLock(mobileKey: String, callback: LockDiscoveryCallback) {
        val locks = try {
            Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
                init(Cipher.DECRYPT_MODE, privateKey())
                String(doFinal(Base64.getDecoder().decode(mobileKey)), Charsets.UTF_8)
            }
        } catch (e: GeneralSecurityException) {
            return callback.onFailure(ClayException("The lock refused the mobile key", e))
        } catch (e: IllegalArgumentException) {
            return callback.onFailure(ClayException("The lock refused the mobile key", e))
        }
        callback.onLockFound(locks.lines().first())
        callback.onSuccess()
    }

    // Made and saved on first use.
    private fun privateKey(): RSAPrivateCrtKey {
        val stored = keyStore.loadPrivateKey(installationUid)
            ?: Base64.getEncoder().encodeToString(
                KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private.encoded
            ).also { keyStore.savePrivateKey(it, installationUid) }
        return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(stored))) as RSAPrivateCrtKey
    }
}

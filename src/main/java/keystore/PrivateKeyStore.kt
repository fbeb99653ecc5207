/*
 * Saves and loads a private key per installation ID; loading may return null.
 */
package keystore

interface PrivateKeyStore {
    fun loadPrivateKey(installationUID: String): String?
    fun savePrivateKey(privateKey: String, installationUID: String)
}

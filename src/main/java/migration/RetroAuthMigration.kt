package migration

import android.accounts.Account
import android.accounts.AccountManager
import app.di.OAuthClientId
import app.di.OAuthRedirectScheme
import javax.inject.Inject

/**
 * Reads the sign-in that older versions kept in the system's AccountManager: an account of the app's type
 * (the OAuth redirect scheme) whose user data holds the refresh token under the OAuth client id.
 */
class RetroAuthMigration @Inject constructor(
    private val accountManager: AccountManager,
    @OAuthRedirectScheme private val accountType: String,
    @OAuthClientId private val tokenKey: String,
) {
    fun findLegacyAccount(): Account? = accountManager.getAccountsByType(accountType).firstOrNull()

    fun getRefreshToken(account: Account): String? = accountManager.getUserData(account, tokenKey)

    fun removeAccount(account: Account) {
        accountManager.removeAccountExplicitly(account)
    }
}

package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The global actions to an account's card and a company's profile. */
object AccountNavDirections {

    private data class Action(override val actionId: Int, val key: String, val id: String) : NavDirections {
        override val arguments get() = bundleOf(key to id)
    }

    fun card(accountId: String): NavDirections = Action(R.id.to_account_card, "accountId", accountId)

    fun company(companyId: String): NavDirections = Action(R.id.to_company, "companyId", companyId)
}

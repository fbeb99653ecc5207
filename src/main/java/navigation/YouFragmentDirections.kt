package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.AccountNavDirections
import com.ixretec.ixretec.R

/** The You screen's actions: an account's card, the settings, the administration, a company, switching environment. */
object YouFragmentDirections {
    fun toAccount(accountId: String): NavDirections = AccountNavDirections.card(accountId)

    fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_settings)

    fun toManage(): NavDirections = ActionOnlyNavDirections(R.id.to_manage)

    fun toCompany(id: String): NavDirections = AccountNavDirections.company(id)

    fun toSwitchEnvironment(): NavDirections = ActionOnlyNavDirections(R.id.to_switch_environment)
}

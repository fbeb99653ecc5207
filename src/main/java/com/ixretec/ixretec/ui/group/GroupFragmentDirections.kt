/*
 * Builds the navigation actions from the group screen to the account and company screens. Callers
 * get them only through the companion factories, which return the private action classes as plain
 * NavDirections.
 */
package com.ixretec.ixretec.ui.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

class GroupFragmentDirections private constructor() {
  private data class ActionGroupFragmentToAccountFragment(
    val accountId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_group_fragment_to_account_fragment
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, holding the id under the accountId key.
        val result = Bundle()
        result.putString("accountId", this.accountId)
        return result
      }
  }

  private data class ActionGroupFragmentToCompanyFragment(
    val entityId: String
  ) : NavDirections {
    /**
     * Leads to the company screen, whose argument is companyId (this action wrote it as entityId,
     * which the company screen never read).
     */
    override val actionId: Int = R.id.action_group_fragment_to_company_fragment
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("companyId", this.entityId)
        return result
      }
  }

  companion object {
    fun actionToAccountFragment(accountId: String): NavDirections =
        ActionGroupFragmentToAccountFragment(accountId)

    fun actionToCompanyFragment(entityId: String): NavDirections =
        ActionGroupFragmentToCompanyFragment(entityId)
  }
}

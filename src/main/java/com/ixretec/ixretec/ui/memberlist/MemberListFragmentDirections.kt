/*
 * Builds the navigation action, with its two string arguments, that opens a community's quick list
 * from the member list.
 */
package com.ixretec.ixretec.ui.memberlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The member list's actions: to a group (quick list) of the community. */
class MemberListFragmentDirections private constructor() {
  private data class ActionToQuickList(
    val communityId: String,
    val quicklistId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_quick_list

    /**
     * Builds a new Bundle on each read; its keys must match the destination's argument names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("communityId", this.communityId)
        result.putString("quicklistId", this.quicklistId)
        return result
      }
  }

  companion object {
    /**
     * The only public way to get the action, since its class is private.
     */
    fun actionToQuickList(communityId: String, quicklistId: String): NavDirections =
        ActionToQuickList(communityId, quicklistId)
  }
}

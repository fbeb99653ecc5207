/*
 * Builds Navigation NavDirections, either a bare action with no arguments or an action to the
 * nested reply screen that carries a reply id and a focus flag. The private directions class packs
 * its two values into a Bundle under the keys replyId and focusReplyField, so the receiving screen
 * must read those same keys. Callers get both directions only through the companion factory
 * functions, because the outer constructor is private.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixretec.ixretec.R

public class ReplyIssueFragmentDirections private constructor() {
  private class ActionMessageFragmentToNestedReplyIssueFragment(
    private val replyId: String,
    private val focusReplyField: Boolean,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_messageFragment_to_nestedReplyIssueFragment

    /**
     * A fresh Bundle is built on each read, so changing a returned Bundle has no effect on later
     * reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("replyId", this.replyId)
      result.putBoolean("focusReplyField", this.focusReplyField)
      return result
    }

    /**
     * Equality and hashCode both use replyId and focusReplyField, which keeps them consistent for
     * use in sets and maps.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other == null || other !is ActionMessageFragmentToNestedReplyIssueFragment) {
        return false
      }
      if (replyId != other.replyId) {
        return false
      }
      if (focusReplyField != other.focusReplyField) {
        return false
      }
      return true
    }

    /**
     * Combines with the 31 multiplier: a replyId hash of 1 with the flag true gives 31 * 1 + 1231
     * = 1262.
     */
    public override fun hashCode(): Int {
      var result = replyId.hashCode()
      result = 31 * result + (focusReplyField.hashCode())
      return result
    }

    public override fun toString(): String {
      return "ActionMessageFragmentToNestedReplyIssueFragment(replyId=${replyId}, focusReplyField=${focusReplyField})"
    }
  }

  public companion object {
    public fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(R.id.action_without_args)

    public
        fun actionToNestedReply(replyId: String, focusReplyField: Boolean): NavDirections = ActionMessageFragmentToNestedReplyIssueFragment(replyId, focusReplyField)
  }
}

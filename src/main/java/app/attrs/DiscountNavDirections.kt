package app.attrs

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** Global actions from a discount submission's replies: the options of a reply (delete it). */
class DiscountNavDirections private constructor() {
    private data class ActionDeleteReply(val replyId: String) : NavDirections {
        override val actionId: Int = R.id.to_reply_options

        override val arguments get() = bundleOf("replyId" to replyId)
    }

    companion object {
        fun actionDeleteReply(replyId: String): NavDirections = ActionDeleteReply(replyId)

        /** An account's profile (a chat member's). */
        fun account(accountId: String): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_global_account
            override val arguments get() = bundleOf("accountId" to accountId)
        }
    }
}

package app.attrs

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.navigation.AccountNavDirections
import com.ixretec.ixretec.R

/** Global actions from a reply: its options (delete it), its author's card, its company. */
class DiscountNavDirections private constructor() {
    private data class ActionDeleteReply(val replyId: String) : NavDirections {
        override val actionId: Int = R.id.to_reply_options

        override val arguments get() = bundleOf("replyId" to replyId)
    }

    companion object {
        fun actionDeleteReply(replyId: String): NavDirections = ActionDeleteReply(replyId)

        fun toReplyOptions(replyId: String): NavDirections = ActionDeleteReply(replyId)

        fun toCompany(companyId: String): NavDirections = AccountNavDirections.company(companyId)

        fun toAccount(accountId: String): NavDirections = AccountNavDirections.card(accountId)

        /** An account's profile (a chat member's). */
        fun account(accountId: String): NavDirections = AccountNavDirections.card(accountId)
    }
}

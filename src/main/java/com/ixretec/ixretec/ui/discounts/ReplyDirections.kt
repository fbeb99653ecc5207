package com.ixretec.ixretec.ui.discounts

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The way from a submission's reply to its nested replies, with the reply field focused or not. */
class ReplyDirections private constructor() {
    private data class ActionToReply(val replyId: String, val focusReplyField: Boolean) : NavDirections {
        override val actionId: Int = R.id.to_nested_reply

        override val arguments get() = bundleOf("replyId" to replyId, "focusReplyField" to focusReplyField)
    }

    companion object {
        fun actionToReply(replyId: String, focusReplyField: Boolean): NavDirections = ActionToReply(replyId, focusReplyField)
    }
}

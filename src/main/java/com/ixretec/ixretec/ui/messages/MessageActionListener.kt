package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Reply

/**
 * Taps on a reply of ReplyPagingAdapter: open it (with its field focused or not), its author or
 * company, its likes (onReplyReported), a long press (onReplyDeleted), like (onReplySelected) and
 * unlike (onReplyEdited).
 */
interface MessageActionListener {
    fun openReply(selectedReply: Reply, focusReplyField: Boolean)

    fun onCompanyClicked(selectedCompany: Company)
    fun onAccountLoaded(account: Account)
    fun onReplyReported(selectedReply: Reply)
    fun onReplyDeleted(selectedReply: Reply)
    fun onReplySelected(selectedReply: Reply)
    fun onReplyEdited(selectedReply: Reply)
}

/*
 * Callbacks a reply list raises to its host for opening, selecting, editing, reporting and
 * deleting replies, and for company clicks and account loading.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Reply

interface ReplyActionListener {
    fun openReply(reply: Reply?, focusReplyField: Boolean)

    fun onCompanyClicked(company: Company)
    fun onAccountLoaded(account: Account?)
    fun onReplyReported(reply: Reply?)
    fun onReplyDeleted(reply: Reply?)
    fun onReplySelected(reply: Reply?)
    fun onReplyEdited(reply: Reply?)
}

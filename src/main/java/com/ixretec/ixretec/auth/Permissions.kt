package com.ixretec.ixretec.auth

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Message

/** What an account may do with a message: reply while the message takes replies. */
object Permissions {
    enum class MessageAction { REPLY }

    fun check(action: MessageAction, message: Message, account: Account): Boolean = when (action) {
        MessageAction.REPLY -> !message.repliesDisabled
    }
}

package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of an alarm chat: the chat, where it is opened from, and whether to answer "on my way". */
data class AlarmChatFragmentArgs(val chatId: String, val origin: String, val onMyWay: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("chatId", chatId)
        putString("origin", origin)
        putBoolean("onMyWay", onMyWay)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlarmChatFragmentArgs {
            val chatId = requireNotNull(bundle.getString("chatId")) { "Required argument \"chatId\" is missing" }
            return AlarmChatFragmentArgs(chatId, bundle.getString("origin") ?: "", bundle.getBoolean("onMyWay", false))
        }
    }
}

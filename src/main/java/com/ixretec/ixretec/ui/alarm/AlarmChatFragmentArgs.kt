package com.ixretec.ixretec.ui.alarm

import androidx.navigation.NavArgs

/** The arguments of an alarm chat: the chat, where it is opened from, and whether to answer "on my way". */
data class AlarmChatFragmentArgs(val chatId: String, val origin: String, val onMyWay: Boolean = false) : NavArgs

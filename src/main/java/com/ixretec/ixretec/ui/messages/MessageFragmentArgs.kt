package com.ixretec.ixretec.ui.messages

import androidx.navigation.NavArgs

/** The arguments of the message screen: the message and where it is opened from. */
data class MessageFragmentArgs(val messageId: String, val origin: MessageFragment.Origin) : NavArgs

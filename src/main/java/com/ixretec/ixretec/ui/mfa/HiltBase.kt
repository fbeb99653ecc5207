package com.ixretec.ixretec.ui.mfa

/** VerifyPromptFragment's base under the name it is written with: the class Hilt generates for it. */
typealias BaseMessageListFragment = Hilt_VerifyPromptFragment

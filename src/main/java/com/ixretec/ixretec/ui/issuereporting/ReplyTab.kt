package com.ixretec.ixretec.ui.issuereporting

/** The issue screen's replies tabs: the activity every member sees, the internal replies of the handlers. */
enum class ReplyTab { ACTIVITY, INTERNAL }

/** Which replies the issue screen lists: the tab's, of the issue. */
data class ReplyTabRequest(val tab: ReplyTab, val messageId: String)

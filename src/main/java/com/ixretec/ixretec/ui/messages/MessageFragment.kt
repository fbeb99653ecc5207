package com.ixretec.ixretec.ui.messages

/** The message screen (job M2); here only where it is opened from, which its arguments carry. */
class MessageFragment {
    enum class Origin { UNDEFINED, CALENDAR, WARNING, NOTIFICATIONS }
}

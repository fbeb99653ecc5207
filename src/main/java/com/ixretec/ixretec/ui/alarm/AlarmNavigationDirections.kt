package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The global actions of the alarm graph: the chat of an alarm, with where it is opened from. */
class AlarmNavigationDirections private constructor() {

    private data class AlarmResponse(val chatId: String, val origin: String) : NavDirections {
        override val actionId: Int = R.id.alarmResponse

        override val arguments: Bundle
            get() = AlarmChatFragmentArgs(chatId, origin).toBundle()
    }

    companion object {
        fun alarmResponse(chatId: String, origin: String): NavDirections = AlarmResponse(chatId, origin)
    }
}

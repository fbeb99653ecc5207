/*
 * Builds the navigation from the alarm list to a tapped alarm's chat, passing its chat id with
 * origin alarm_list and onMyWay left false.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The alarm list's action: the chat tapped. */
class AlarmListFragmentDirections private constructor() {

    private data class ToAlarmMessageFragment(val chatId: String) : NavDirections {
        override val actionId: Int = R.id.action_alarmListFragment_to_alarmMessageFragment

        /**
         * Rebuilt from the chat id on every read.
         */
        override val arguments: Bundle
            get() = AlarmChatFragmentArgs(chatId, "alarm_list").toBundle()
    }

    companion object {
        fun actionAlarmListFragmentToAlarmMessageFragment(chatId: String): NavDirections = ToAlarmMessageFragment(chatId)
    }
}

package com.ixretec.ixretec.ui.alarm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The alarm home's actions: the list of alarms and the help page. */
class AlarmHomeFragmentDirections private constructor() {
    companion object {
        fun addAlarm(): NavDirections = ActionOnlyNavDirections(R.id.addAlarm)

        fun alarmHelp(): NavDirections = ActionOnlyNavDirections(R.id.alarmHelp)
    }
}

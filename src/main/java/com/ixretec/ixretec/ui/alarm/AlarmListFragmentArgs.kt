package com.ixretec.ixretec.ui.alarm

import androidx.navigation.NavArgs

/** The arguments of the alarm list: where it is opened from. */
data class AlarmListFragmentArgs(val source: String) : NavArgs

package com.ixretec.ixretec.ui.turnover.report

import androidx.navigation.NavArgs

/** The arguments of the turnover report screen: the report and where it is opened from. */
data class TurnoverReportFragmentArgs(val id: String, val origin: String) : NavArgs

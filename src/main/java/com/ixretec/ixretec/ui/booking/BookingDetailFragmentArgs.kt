package com.ixretec.ixretec.ui.booking

import androidx.navigation.NavArgs

/** The arguments of the booking detail screen: the booking and where it is opened from. */
data class BookingDetailFragmentArgs(val id: String, val origin: String) : NavArgs

package com.ixretec.ixretec.ui.storeban

import androidx.navigation.NavArgs

/** The arguments of the store ban detail screen: the ban. */
data class StorebanDetailFragmentArgs(val id: String) : NavArgs

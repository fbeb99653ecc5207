package com.ixretec.ixretec.ui.events

/** EventListFragment's base under the name it is written with: the class Hilt generates for it. */
typealias StorebanQuery = Hilt_EventListFragment

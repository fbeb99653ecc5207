package com.ixretec.ixretec.ui.notifications

/**
 * NotificationsFragment's base under the name it is written with: the class Hilt generates for it, over
 * NotificationListFragment. The type arguments are the adapter, binding and data that base is written for.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseMessageListFragment<A, B, D> = Hilt_NotificationsFragment

package com.ixretec.ixretec.ui.alarm

/** The alarm screens' bases under the names they are written with: the classes Hilt generates for them. */
typealias BaseBindingFragment = Hilt_AlarmHomeFragment

typealias AlarmBaseFragment = Hilt_AlarmChatFragment

typealias BaseBottomSheetDialog = Hilt_AlarmParticipantsBottomSheetDialog

/** Over AlarmListBaseFragment; the type arguments are the data and binding that base is written for. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseListFragment<D, B> = Hilt_AlarmListFragment

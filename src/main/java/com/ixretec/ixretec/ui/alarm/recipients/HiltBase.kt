package com.ixretec.ixretec.ui.alarm.recipients

/** AlarmRecipientsFragment's base under the name it is written with: the class Hilt generates for it. */
typealias BaseBindingFragment = Hilt_AlarmRecipientsFragment

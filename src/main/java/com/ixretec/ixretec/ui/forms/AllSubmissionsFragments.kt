package com.ixretec.ixretec.ui.forms

/** All of the account's own submissions of the service. */
class AllMySubmissionsFragment : AbstractSubmissionsListFragment() {
    override val isManageMode = false
}

/** All submissions of the service that the account manages. */
class AllManageSubmissionsFragment : AbstractSubmissionsListFragment() {
    override val isManageMode = true
}

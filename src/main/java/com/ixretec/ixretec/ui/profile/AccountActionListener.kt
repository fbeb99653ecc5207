package com.ixretec.ixretec.ui.profile

import android.view.View
import com.ixretec.ixretec.adapter.ProfileListItem

/** A tap on an account of a profile's contacts, with the view it was shown in. */
interface AccountActionListener {
    fun onAccountAction(account: ProfileListItem, image: View)
}

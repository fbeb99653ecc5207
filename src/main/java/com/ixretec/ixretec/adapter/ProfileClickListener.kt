package com.ixretec.ixretec.adapter

import android.view.View
import androidx.navigation.NavController
import app.navigation.AccountNavDirections

/** The click listener of a list of profiles that opens the tapped account's card or company's profile. */
object ProfileClickListener {
    fun create(navController: NavController): ProfileListItemClickListener = object : ProfileListItemClickListener {
        override fun onItemClick(item: ProfileListItem, sharedElement: View) {
            navController.navigate(
                if (item.type == ProfileListItem.TYPE.ACCOUNT) AccountNavDirections.card(item.id)
                else AccountNavDirections.company(item.id)
            )
        }
    }
}

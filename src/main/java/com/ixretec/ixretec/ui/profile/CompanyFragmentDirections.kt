package com.ixretec.ixretec.ui.profile

import androidx.navigation.NavDirections
import app.navigation.AccountNavDirections

/** The company profile's action: a contact opens that account's profile. */
object CompanyFragmentDirections {
    fun actionToProfile(accountId: String): NavDirections = AccountNavDirections.card(accountId)
}

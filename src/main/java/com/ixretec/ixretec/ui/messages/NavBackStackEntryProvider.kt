/*
 * Looks up the back-stack entry for a destination id through the fragment's NavController.
 * getBackStackEntry throws IllegalArgumentException when that destination is not on the back
 * stack.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class NavBackStackEntryProvider(
    private val fragment: Fragment,
    private val id: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = NavHostFragment.findNavController(fragment).getBackStackEntry(id)
}

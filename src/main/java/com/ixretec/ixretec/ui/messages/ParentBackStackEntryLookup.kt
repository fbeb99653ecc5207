/*
 * Resolves, on each call, the back-stack entry with navId from the fragment's nav controller. It
 * throws IllegalArgumentException when that entry is absent from the stack.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class ParentBackStackEntryLookup(private val fragment: Fragment, private val navId: Int) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val navController = NavHostFragment.findNavController(fragment)
        return navController.getBackStackEntry(navId)
    }
}

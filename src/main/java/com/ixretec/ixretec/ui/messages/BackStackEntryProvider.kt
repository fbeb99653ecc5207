/*
 * Looks up the navigation back stack entry for a given destination id from the fragment's
 * NavController.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class BackStackEntryProvider(private val fragment: Fragment, private val destinationId: Int) :
    Lambda<NavBackStackEntry>(0), () -> NavBackStackEntry {
    /**
     * Throws if that destination is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(destinationId)
}

/*
 * On each call, looks up the back-stack entry for the given destination id through the fragment's
 * NavController, and throws if it is absent.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class FragmentNavBackStackEntrySupplier(
    private val fragment: Fragment,
    private val id: Int,
) : () -> NavBackStackEntry by { fragment.findNavController().getBackStackEntry(id) }

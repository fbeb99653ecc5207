/*
 * Returns the default creation extras of the back-stack entry. The lazy entry is resolved on the
 * first call and reused by later calls.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class ParentCreationExtrasLookup(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}

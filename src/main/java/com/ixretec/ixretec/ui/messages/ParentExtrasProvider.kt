/*
 * Returns the default CreationExtras of a lazily resolved back-stack entry, resolving that entry
 * on first use.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class ParentExtrasProvider(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}

/*
 * Returns the back-stack entry's default creation extras, resolving the lazy entry on first
 * invocation.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class FragmentCreationExtrasSupplier(
    private val owner: Lazy<NavBackStackEntry>,
) : () -> CreationExtras by { owner.value.defaultViewModelCreationExtras }

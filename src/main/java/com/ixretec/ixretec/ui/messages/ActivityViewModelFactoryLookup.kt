/*
 * Builds a Hilt view-model factory for a fragment, with the factory of a lazily resolved
 * back-stack entry as the fallback.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.HiltViewModelFactory

class ActivityViewModelFactoryLookup(private val fragment: Fragment, private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromiseDelegate = fragment.requireActivity()
        // Reading value resolves the lazy entry on the first call only. requireActivity above
        // throws if the fragment is not attached.
        val defaultFactory = backStackEntry.value.defaultViewModelProviderFactory
        return HiltViewModelFactory(factoryPromiseDelegate, defaultFactory)
    }
}

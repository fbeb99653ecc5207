/*
 * Produces a HiltViewModelFactory on demand from the fragment's activity, delegating to the
 * default factory of a lazily resolved back-stack entry.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()

        // Reading backStackEntry.value resolves the Lazy entry here, on the first factory request.
        return HiltViewModelFactory(activity, backStackEntry.value.defaultViewModelProviderFactory)
    }
}

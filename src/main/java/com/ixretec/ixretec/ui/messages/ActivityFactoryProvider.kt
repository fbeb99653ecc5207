/*
 * Builds a Hilt view-model factory when asked for one. The host activity is the Hilt context, and
 * the back-stack entry's default factory is the delegate.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry

class ActivityFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        val activity = fragment.requireActivity()

        return HiltViewModelFactory(activity, backStackEntry.value.defaultViewModelProviderFactory)
    }
}

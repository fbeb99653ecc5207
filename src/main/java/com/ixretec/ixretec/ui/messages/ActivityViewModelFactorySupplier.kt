/*
 * Each call builds a new Hilt view-model factory from the fragment's activity and the back-stack
 * entry's default factory; the entry resolves on first call.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ActivityViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory by {
    HiltViewModelFactory(
        fragment.requireActivity(),
        owner.value.defaultViewModelProviderFactory,
    )
}

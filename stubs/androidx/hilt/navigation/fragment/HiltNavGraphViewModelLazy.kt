// Stand-in for androidx.hilt:hilt-navigation-fragment's hiltNavGraphViewModels (not served here): a view model
// scoped to the back stack entry of the navigation graph navGraphId, made by Hilt's factory from the real
// androidx.hilt:hilt-navigation (HiltViewModelFactory), so every fragment in that graph gets the same instance.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    // The entry can only be looked up once the fragment is attached to its NavController.
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return viewModels(
        { backStackEntry },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry) },
    )
}

// Stand-in for androidx.hilt:hilt-navigation-fragment (not served here): hiltNavGraphViewModels, the one
// function the app calls, on the served hilt-navigation's HiltViewModelFactory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/** The Hilt view model scoped to the navigation graph navGraphId, which must be on the back stack. */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        storeProducer = { entry.viewModelStore },
        extrasProducer = { entry.defaultViewModelCreationExtras },
        factoryProducer = { HiltViewModelFactory(requireActivity(), entry.defaultViewModelProviderFactory) },
    )
}

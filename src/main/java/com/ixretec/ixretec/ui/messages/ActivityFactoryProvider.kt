package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import d2.l_2

/**
 * Performs the same steps as ActivityViewModelFactoryProvider, including its attachment
 * requirement.
 */
class ActivityFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<l_2>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is detached when the factory is requested.
        val activity = fragment.requireActivity()

        return R1.a_2.a(activity, S1.a_2.a(backStackEntry).defaultViewModelProviderFactory)
    }
}

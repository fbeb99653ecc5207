package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import d2.l_2

/**
 * Combines the host activity with the back-stack entry's default factory each time a factory is
 * requested.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<l_2>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        val activity = fragment.requireActivity()

        return R1.a_2.a(activity, S1.a_2.a(backStackEntry).defaultViewModelProviderFactory)
    }
}

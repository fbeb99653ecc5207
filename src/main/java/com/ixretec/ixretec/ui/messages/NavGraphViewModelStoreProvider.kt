/*
 * Supplies the ViewModelStore of a navigation back stack entry, resolving the lazy entry only on
 * first invocation.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class NavGraphViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}

/*
 * Returns the view-model store of a lazily resolved back-stack entry, so view models kept there
 * share that entry's lifetime.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreLookup(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}

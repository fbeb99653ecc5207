package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModelStore
import d2.l_2

/**
 * Reads the store at invoke time, so construction never touches the back-stack entry.
 */
class ViewModelStoreProvider(private val backStackEntry: Lazy<l_2>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = S1.a_2.a(backStackEntry).viewModelStore
}

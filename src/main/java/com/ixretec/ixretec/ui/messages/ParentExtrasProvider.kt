package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.viewmodel.CreationExtras
import d2.l_2

/**
 * Performs the same lookup as ViewModelExtrasProvider and likewise caches nothing between calls.
 */
class ParentExtrasProvider(private val backStackEntry: Lazy<l_2>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = S1.a_2.a(backStackEntry).defaultViewModelCreationExtras
}

package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.viewmodel.CreationExtras
import d2.l_2

/**
 * Builds the extras on each invoke rather than at construction, so the back-stack entry is only
 * touched when they are requested.
 */
class ViewModelExtrasProvider(private val backStackEntry: Lazy<l_2>) :
    Function0<CreationExtras> {
    /**
     * Nothing is cached here; every call repeats the lookup.
     */
    override fun invoke(): CreationExtras = S1.a_2.a(backStackEntry).defaultViewModelCreationExtras
}

/*
 * Supplies ViewModel creation extras on demand for a fragment.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * A given producer wins; otherwise the host activity's defaults are used, and requireActivity
     * fails for a detached fragment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}

/*
 * Supplies CreationExtras through a fallback chain: the caller's producer first, then the owner's
 * default extras, and finally CreationExtras.Empty.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val fallback = extrasProducer?.invoke()
        // Falls through when the producer is absent or returns null. The lazy owner is resolved
        // only in that case.
        if (fallback != null) return fallback
        val owner = lazyOwner.value

        // An owner that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

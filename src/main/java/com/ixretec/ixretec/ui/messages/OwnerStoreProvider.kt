/*
 * Forwards to the given owner producer, calling it again on every invocation without caching.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

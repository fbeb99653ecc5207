/*
 * Coroutine body that collects the load view model's loadState flow into a MessagesLoadCollector.
 * collect suspends until the flow ends or is cancelled.
 */
package com.ixretec.ixretec.ui.messages

import kotlinx.coroutines.CoroutineScope

class MessagesLoadCoroutine(private val fragment: MessageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadViewModelOf().loadState().collect(MessagesLoadCollector(fragment))
    }
}

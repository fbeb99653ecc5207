/*
 * Coroutine exception handler that logs uncaught failures through the SyncManager's logger,
 * tagging each message with the exception and the context it failed in. It is stored under the key
 * given to its constructor.
 */
package app.chat.sync

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UncaughtExceptionLogger(
    key: CoroutineExceptionHandler.Key,
    val syncManager: SyncManager,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        with(syncManager) {
            logger.e(exception) {
                "[uncaughtCoroutineException] throwable: $exception, context: $context"
            }
        }
    }
}

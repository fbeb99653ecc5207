/*
 * Contract with one suspending call, awaitSyncing, so callers can wait without blocking a thread.
 */
package app.chat.sync

interface SyncAwaiter {
    suspend fun awaitSyncing()
}

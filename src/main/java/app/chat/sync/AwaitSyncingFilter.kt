/*
 * Predicate that is true only when a sync state equals SyncManager.SyncState.Idle.
 */
package app.chat.sync

internal class AwaitSyncingFilter : suspend (SyncManager.SyncState) -> Boolean {
    override suspend fun invoke(syncState: SyncManager.SyncState): Boolean {
        return syncState == SyncManager.SyncState.Idle
    }
}

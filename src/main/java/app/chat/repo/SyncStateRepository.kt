/*
 * Suspend storage for sync state looked up by user id, with insert and clear.
 */
package app.chat.repo

import sync.SyncState

interface SyncStateRepository {

    suspend fun selectSyncState(userId: String): SyncState?

    suspend fun insertSyncState(syncState: SyncState)

    suspend fun clear()
}

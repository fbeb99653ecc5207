/*
 * Stores one paging key per list type in remote_keys. Insert by REPLACE overwrites the key for
 * that listType, find returns null when none is saved, and delete removes it.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RemoteKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKey(remoteKey: RemoteKeys)

    @Query("SELECT * FROM remote_keys WHERE listType = :listType")
    suspend fun findRemoteKey(listType: String): RemoteKeys?

    @Query("DELETE FROM remote_keys WHERE listType = :listType")
    suspend fun deleteRemoteKeys(listType: String)
}

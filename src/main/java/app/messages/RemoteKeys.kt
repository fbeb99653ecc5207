/*
 * One row per listType, which is the primary key; nextKey may be null.
 */
package app.messages

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_keys")
data class RemoteKeys(
    @PrimaryKey
    val listType: String,
    val nextKey: Int?
)

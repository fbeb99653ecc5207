/*
 * Binds BaseDao to notifications. It adds a newest-first list, the unread count as both LiveData
 * and Flow, the table-wide clear that replaceAll uses, and markAllRead, which sets unread to 0 on
 * every unread row in one statement.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Query
import com.ixretec.ixretec.api.model.Notification
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
abstract class NotificationDao : BaseDao<Notification>() {
    @Query("SELECT * FROM notifications ORDER BY createdOn DESC")
    abstract fun observeAll(): LiveData<List<Notification>>

    @Query("DELETE FROM notifications")
    abstract override fun clear()

    @Query("SELECT count(*) FROM notifications WHERE unread = 1")
    abstract fun observeUnreadCount(): LiveData<Int>

    @Query("SELECT count(*) FROM notifications WHERE unread = 1")
    abstract fun observeUnreadCountFlow(): Flow<Int>

    @Query("UPDATE notifications SET unread = 0 WHERE unread = 1")
    abstract suspend fun markAllRead()
}

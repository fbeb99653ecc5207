/*
 * Reads and writes messages on top of BaseDao. Callers observe a group's messages filtered by
 * channel, or by pinned, recent or thread state. Single-column UPDATEs flip flags or replace
 * latestReplies without rewriting the row. replaceForChannel maps a channel key to one of several
 * delete queries and then inserts the new page, all in one transaction.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Reply
import androidx.lifecycle.LiveData

@Dao
abstract class MessageDao : BaseDao<CompleteMessage>()
{


    @Transaction
    open fun replaceForChannel(items: List<@JvmWildcard CompleteMessage>, channelId: String)
    {
        // Special keys pick the delete. "mytimeline" removes rows without a scheduledDate, "all"
        // empties the table, "scheduled" removes rows with one, and "drafts" removes rows with
        // isDraft = 1 whatever their channel. Any other value is treated as a channelId.
        when (channelId)
        {
            "mytimeline" -> clearMyTimeline()
            "all" -> clear()
            "scheduled" -> clearScheduled()
            "drafts" -> clearDrafts()
            else -> clearChannel(channelId)
        }

        // insertList uses ABORT, so an incoming item whose id still exists after the delete
        // throws, and the transaction rolls back the delete too.
        insertList(items)
    }

    /**
     * Pinned messages come first, then recent ones, then the latest update. Under DESC, 1 sorts
     * before 0 for these flag columns.
     */
    @Query("SELECT * FROM message WHERE groupId = :groupId ORDER BY pinned DESC, recent DESC, updated DESC")
    abstract fun observeGroupMessages(groupId: String): LiveData<List<CompleteMessage>>

    @Query("SELECT * FROM message WHERE groupId = :groupId and directMessage = 0 and mentalThreadId is not null ORDER BY updated DESC")
    abstract fun observeGroupThreads(groupId: String): LiveData<List<CompleteMessage>>

    @Query("SELECT * FROM message WHERE id = :id")
    abstract fun observeMessage(id: String): LiveData<CompleteMessage?>

    @Query("SELECT * FROM message WHERE id = :id")
    abstract suspend fun findMessage(id: String): CompleteMessage?

    @Query("SELECT * FROM message WHERE groupId = :groupId AND channelId = :channelId ORDER BY updated DESC")
    abstract fun observeGroupChannelMessages(
        groupId: String,
        channelId: String
    ): LiveData<List<CompleteMessage>>

    @Query("SELECT * FROM message WHERE groupId = :groupId AND pinned = 1")
    abstract fun observeGroupPinnedMessages(
        groupId: String
    ): LiveData<List<CompleteMessage>>

    @Query("UPDATE message SET pinned = 1 WHERE id = :msgId")
    abstract fun markAsPinned(msgId: String)

    @Query("UPDATE message SET hidden = 1 WHERE id = :msgId")
    abstract fun markAsHidden(msgId: String)

    @Query("UPDATE message SET unread = 0 WHERE id = :msgId")
    abstract fun markAsRead(msgId: String)

    @Query("UPDATE message SET latestReplies = :latestReplies WHERE id = :msgId")
    abstract fun updateLatestReplies(msgId: String, latestReplies: List<Reply>)

    @Query("SELECT * FROM message WHERE groupId = :groupId AND recent = 1 ORDER BY updated DESC")
    abstract fun observeGroupRecentMessages(groupId: String): LiveData<List<CompleteMessage>>

    @Query("DELETE FROM message WHERE id = :msgId")
    abstract fun deleteMessage(msgId: String)

    @Query("DELETE FROM message")
    abstract override fun clear()


    @Query("DELETE FROM message WHERE scheduledDate IS NULL")
    abstract fun clearMyTimeline()

    @Query("DELETE FROM message WHERE scheduledDate IS NOT NULL")
    abstract fun clearScheduled()

    @Query("select count(*) from message where mentalThreadId = :id")
    abstract fun countReplies(id: String): Int

    @Query("DELETE FROM message WHERE channelId = :channelId")
    abstract fun clearChannel(channelId: String)

    @Query("DELETE FROM message WHERE isDraft = 1")
    abstract fun clearDrafts()

}

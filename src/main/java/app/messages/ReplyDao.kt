/*
 * Binds BaseDao to replies, which are keyed by ownerId and an internal flag. Paging, flag updates
 * and deletes work per row or per owner-and-flag pair. attachReply rewrites one field inside the
 * JSON attachments array in SQL.
 */
package app.messages

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.ixretec.ixretec.api.model.Reply
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ReplyDao : BaseDao<Reply>()
{

    @Query("SELECT * FROM reply WHERE ownerId = :ownerId and isInternal = :isInternal")
    abstract fun pagedRepliesForOwner(ownerId: String, isInternal:Boolean): PagingSource<Int, Reply>

    @Query("SELECT * FROM reply WHERE ownerId = :ownerId and isInternal = :isInternal")
    abstract fun pagedRepliesForOwnerWithFlag(
        ownerId: String,
        isInternal: Boolean
    ): PagingSource<Int, Reply>

    @Query("UPDATE reply SET hidden = 1 WHERE id = :replyId")
    abstract fun markReplyHidden(replyId: String)

    @Query("UPDATE reply SET unread = 0 WHERE id = :replyId")
    abstract fun markReplyRead(replyId: String)

    @Query("UPDATE reply SET unread = 1 WHERE id = :replyId")
    abstract fun markReplyUnread(replyId: String)

    @Query("SELECT * FROM reply WHERE id = :replyId")
    abstract fun observeReply(replyId: String): Flow<Reply?>

    @Query("DELETE FROM reply WHERE id = :replyId")
    abstract fun deleteReply(replyId: String)

    @Query("DELETE FROM reply WHERE ownerId = :ownerId AND isInternal = :isInternal")
    abstract fun deleteRepliesByOwner(ownerId: String, isInternal: Boolean)

    /**
     * json_each walks the attachments array. The element whose id equals :id gets replyId set, and
     * other elements pass through unchanged before json_group_array rebuilds the array. WHERE
     * EXISTS limits the update to rows holding such an element, so other rows keep their
     * attachments. The ${'$'} template puts a literal $ into the JSON path.
     */
    @Query("""
        UPDATE reply 
        SET attachments = (
            SELECT json_group_array(
                CASE 
                    WHEN json_extract(value, '${'$'}.id') = :id 
                    THEN json_set(value, '${'$'}.replyId', :replyId)
                    ELSE value 
                END
            )
            FROM json_each(attachments)
        )
        WHERE EXISTS (
            SELECT 1 
            FROM json_each(attachments) 
            WHERE json_extract(value, '${'$'}.id') = :id
        )
    """)
    abstract fun attachReply(id: String, replyId: String)

}

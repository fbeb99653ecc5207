package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.ReplyApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

/**
 * Paging-3 RemoteMediator that loads nested replies for a single parent [reply].
 * Uses page-based pagination.
 */
class ReplyRepliesSource(
    private val reply: Reply,
    private val repliesApi: ReplyApi,
    db: IxretecDatabase,
    maxCount: Int? = null
) : PageBasedRemoteMediator<List<Reply>, Reply>(
    db = db,
    listKey = "reply_replies",
    maxCount = maxCount
) {

    /**
     * Nested replies are fetched oldest first ("asc").
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Reply>> {
        return repliesApi.getNestedReplies(
            replyId = reply.id,
            page = page,
            order = "asc",
            perpage = pageSize,
            include = "permissions"
        )
    }

    override fun extractItems(items: List<Reply>): List<Reply> = convertReplies(items)

    /**
     * The parent's isInternal flag is passed on, with null read as false.
     */
    override suspend fun clearLocalPages() {
        database.getReplyDao().deleteRepliesByOwner(reply.id, reply.isInternal ?: false)
    }

    /**
     * Each reply is stored with ownerId set to the parent reply's id, the same id clearLocalPages
     * deletes by.
     */
    override suspend fun saveItems(items: List<Reply>) {
        database.getReplyDao().insertList(items.map { it.copy(ownerId = reply.id) })
    }

    // Fetched replies are used as they are.
    private fun convertReplies(list: List<Reply>): List<Reply> {
        return list
    }
}

package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

/**
 * Paging-3 RemoteMediator that loads the replies for a message.
 * The API for top-level replies uses page-based pagination.
 */
class MessageRepliesSource(
    private val messageId: String,
    private val repliesApi: MessagesApi,
    db: IxretecDatabase,
    maxCount: Int? = null
) : PageBasedRemoteMediator<List<Reply>, Reply>(
    db = db,
    listKey = "message_replies",
    maxCount = maxCount
) {

    /**
     * Top-level replies are fetched newest first ("desc"), unlike nested replies.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Reply>> {
        return repliesApi.getRepliesSuspend(
            messageId = messageId,
            page = page,
            order = "desc",
            perpage = pageSize,
            include = "permissions"
        )
    }

    override fun extractItems(items: List<Reply>): List<Reply> = convertReplies(items)

    /**
     * The flag is always false here, matching the false that getRepliesPaged reads with.
     */
    override suspend fun clearLocalPages() {
        database.getReplyDao().deleteRepliesByOwner(messageId, false)
    }

    /**
     * Each reply is stored with ownerId set to messageId, the key both clearLocalPages and the
     * paged query use.
     */
    override suspend fun saveItems(items: List<Reply>) {
        database.getReplyDao().insertList(items.map { it.copy(ownerId = messageId) })
    }

    // Fetched replies are used as they are.
    private fun convertReplies(list: List<Reply>): List<Reply> {
        return list
    }
}

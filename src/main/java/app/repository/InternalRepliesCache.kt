/*
 * Feeds paged internal replies of one issue into the local reply table through the shared
 * page-based mediator under the "internal_replies" key.
 */
package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.InternalReplyApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class InternalRepliesCache(
    private val issueId: String,
    private val internalReplyApi: InternalReplyApi,
    db: IxretecDatabase,
    maxCount: Int? = null,
) : PageBasedRemoteMediator<List<Reply>, Reply>(db, "internal_replies", maxCount) {

    /**
     * The literal arguments "desc" and "permissions" are sent unchanged with every page request.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Reply>> = internalReplyApi.getInternalReplies(
        issueId,
        "desc",
        page,
        pageSize,
        "permissions"
    )

    override fun extractItems(items: List<Reply>): List<Reply> = items

    override suspend fun saveItems(items: List<Reply>) {
        // Each reply is stamped with the issue id as owner so clearLocalPages can remove exactly
        // this issue's rows.
        database.replyDao().insertList(items.map { it.copy(ownerId = issueId) })
    }

    override suspend fun clearLocalPages() {
        // The true flag separates these rows from submission replies, which share the same table
        // and pass false.
        database.replyDao().deleteRepliesByOwner(issueId, true)
    }
}

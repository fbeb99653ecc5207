/*
 * Feeds paged replies of one submission into the shared reply table through the page-based
 * mediator under the "submission_replies" key.
 */
package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class SubmissionRepliesCache(
    private val submissionId: String,
    private val requestsApi: RequestFormsApi,
    db: IxretecDatabase,
    maxCount: Int? = null,
) : PageBasedRemoteMediator<List<Reply>, Reply>(db, "submission_replies", maxCount) {

    /**
     * Here the page number comes before the "asc" argument, an order that differs from the
     * internal reply API call.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Reply>> = requestsApi.getReplies(
        submissionId,
        page,
        "asc",
        pageSize,
        "permissions",
    )

    override fun extractItems(items: List<Reply>): List<Reply> = items

    override suspend fun saveItems(items: List<Reply>) {
        // Setting ownerId to the submission id ties each stored reply to this submission for later
        // deletion.
        database.replyDao().insertList(items.map {
            it.copy(ownerId = submissionId)
        })
    }

    override suspend fun clearLocalPages() {
        // The false flag keeps this delete from touching internal replies stored under the same
        // owner id.
        database.replyDao().deleteRepliesByOwner(submissionId, false)
    }
}

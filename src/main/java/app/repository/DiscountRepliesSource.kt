/*
 * Pages the replies of one discount from DiscountsApi into the local database by supplying the
 * hooks PageBasedRemoteMediator calls. fetchPage asks for a page in "asc" order, saveItems stores
 * each reply tagged with the discount id, and clearLocalPages deletes the rows stored for that
 * owner.
 */
package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class DiscountRepliesSource(private val discountId: String,
							private val discountApi: DiscountsApi,
							database: IxretecDatabase,
							maxCount: Int? = null):
	PageBasedRemoteMediator<List<Reply>, Reply>(database, "submission_replies", maxCount) {

	/**
	 * The API body is already the item list, so it is passed through unchanged.
	 */
	override fun extractItems(items: List<Reply>): List<Reply> {
		return items
	}

	override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Reply>> {
		return discountApi.getReplies(discountId,
			"asc",
			page,
			pageSize,
			"permissions"
		)
	}

	override suspend fun saveItems(items: List<Reply>) {
		// Tag each reply with the discount it belongs to before storing it
		database.replyDao().insertList(items.map { it.copy(ownerId = discountId) })
	}

	override suspend fun clearLocalPages() {
		database.replyDao().deleteRepliesByOwner(discountId, false)
	}
}

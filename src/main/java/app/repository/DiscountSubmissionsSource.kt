/*
 * Pages the discount submissions of one service into the local database through
 * PageBasedRemoteMediator, in one of two modes chosen by entityId. A null entityId uses
 * getSubmissions and the "_all" key suffix; any other value uses getMySubmissions and "_mine". The
 * same null test sets mySubmission on each item and the flag passed when local pages are cleared,
 * so the four choices always agree.
 */
package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class DiscountSubmissionsSource(private val serviceId: String,
								private val discountsApi: DiscountsApi,
								private val entityId: String?,
								database: IxretecDatabase,
								maxCount: Int?):
	PageBasedRemoteMediator<List<DiscountSubmission>, DiscountSubmission>(
		database, "request_submissions" + if (entityId == null) "_all" else "_mine", maxCount) {

	override fun extractItems(items: List<DiscountSubmission>): List<DiscountSubmission> {
		// apply changes each item in place and returns it, so the mapped list holds the same
		// objects, e.g. every item gets mySubmission = true when entityId is not null.
		return items.map { it.apply { mySubmission = entityId != null }}
	}

	override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<DiscountSubmission>> {
		return if (entityId == null) {
			discountsApi.getSubmissions(serviceId,
				page,
				pageSize,
				include = "submission_answers,approval_flow,permissions")
		} else {
			discountsApi.getMySubmissions(serviceId,
				page,
				pageSize,
				"submission_answers,approval_flow,permissions")
		}
	}

	override suspend fun saveItems(items: List<DiscountSubmission>) {
		database.discountSubmissionDao().insertSubmissions(items)
	}

	override suspend fun clearLocalPages() {
		// The second argument is the same entityId != null test used in extractItems.
		database.discountSubmissionDao().deleteSubmissions(serviceId, entityId != null)
	}
}

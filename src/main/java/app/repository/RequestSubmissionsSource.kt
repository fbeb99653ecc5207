/*
 * Pages the request-form submissions of one service into the local database through
 * PageBasedRemoteMediator. entityId picks the mode: null fetches through getSubmissions under the
 * "_all" key, and any other value fetches through getMySubmissions under "_mine". That one null
 * test also drives the mySubmission flag set in extractItems and the flag given to
 * deleteSubmissions, keeping stored rows and cleanup in the same mode.
 */
package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class RequestSubmissionsSource(private val serviceId: String,
							   private val requestFormsApi: RequestFormsApi,
							   private val entityId: String?,
							   database: IxretecDatabase,
							   maxCount: Int?):
	PageBasedRemoteMediator<List<RequestSubmission>, RequestSubmission>(
		database, "request_submissions" + if (entityId == null) "_all" else "_mine", maxCount) {

	override fun extractItems(items: List<RequestSubmission>): List<RequestSubmission> {
		// Items are changed in place by apply rather than copied.
		return items.map { it.apply { mySubmission = entityId != null }}
	}

	override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<RequestSubmission>> {
		return if (entityId == null) {
			requestFormsApi.getSubmissions(serviceId,
				page,
				pageSize,
				include = "submission_answers,approval_flow,permissions")
		} else {
			requestFormsApi.getMySubmissions(serviceId,
				page,
				pageSize,
				"submission_answers,approval_flow,permissions")
		}
	}

	override suspend fun saveItems(items: List<RequestSubmission>) {
		database.requestSubmissionDao().insertSubmissions(items)
	}

	override suspend fun clearLocalPages() {
		// Passes true in "_mine" mode and false in "_all" mode.
		database.requestSubmissionDao().deleteSubmissions(serviceId, entityId != null)
	}
}

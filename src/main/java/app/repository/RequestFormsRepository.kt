/*
 * Submission, form and reply data for a service is fetched through RequestFormsApi and cached in
 * the Room database, and screens read it back from that cache as paged flows, LiveData or plain
 * flows. Pagers that have a remote mediator page from submissionDao or replyDao while the mediator
 * fills those tables, and the cache-only pagers show whatever earlier network calls stored.
 * Suspend writes return a Resource and turn both non-success responses and thrown exceptions into
 * error Resources. Edits and status changes reload the submission through refreshSubmission, which
 * keeps the cache in step with the server.
 */
@file:OptIn(ExperimentalPagingApi::class)

package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.attrs.AppExecutors
import app.messages.AccountDao
import app.messages.ReplyDao
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.Resource.ErrorType
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import javax.inject.Inject

class RequestFormsRepository @Inject constructor(
    private val accountDao: AccountDao,
    private val repliesDao: ReplyDao,
    private val requestFormsApi: RequestFormsApi,
    private val db: IxretecDatabase,
    private val appExecutors: AppExecutors,
) {
    /**
     * Shared by the submission pagers, the single-submission lookups and the form methods, so
     * forms and submissions are read from the same DAO.
     */
    private val submissionDao = db.requestFormsDao()

    /**
     * Paged list of submissions of a service, refreshed from the network
     */
    fun pageSubmissionsByForm(
        serviceId: String,
        formId: String?,
    ): Flow<PagingData<RequestSubmission>> {

        // The DAO gets only whether a form id was given (formId != null); the id itself goes to
        // the mediator, so the database query does not filter by form id.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                enablePlaceholders = false,
            ),
            remoteMediator = RequestSubmissionsSource(
                serviceId = serviceId,
                requestFormsApi = requestFormsApi,
                entityId = formId,
                database = db,
                maxCount = 5
            ),
            pagingSourceFactory = {
                submissionDao.pagedSubmissions(serviceId, formId != null)
            }
        ).flow
    }

    /**
     * The DAO query is capped at 5 rows, the same as the mediator's maxCount, so the list never
     * grows past 5 even though pageSize is 20.
     */
    fun pageSubmissionsByServiceRemote(
        serviceId: String,
        formId: String?,
    ): Flow<PagingData<RequestSubmission>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
            ),
            remoteMediator = RequestSubmissionsSource(
                serviceId = serviceId,
                requestFormsApi = requestFormsApi,
                entityId = formId,
                database = db,
                maxCount = 5
            ),
            pagingSourceFactory = {
                submissionDao.pagedSubmissionsLimited(
                    serviceId,
                    formId != null,
                    5
                )
            }
        ).flow
    }

    /**
     * There is no remote mediator, so this pager only reads rows that other methods have already
     * cached and never triggers a network load.
     */
    fun pageSubmissionsByService(
        serviceId: String,
    ): Flow<PagingData<RequestSubmission>> {
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                submissionDao.pagedSubmissionsForService(serviceId)
            }
        ).flow
    }

    /**
     * Cache-only like pageSubmissionsByService; the two differ only in which DAO query backs the
     * PagingSource.
     */
    fun pageCachedSubmissions(
        serviceId: String,
    ): Flow<PagingData<RequestSubmission>> {

        return Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                submissionDao.pagedSubmissionsOfService(serviceId)
            }
        ).flow
    }

    /**
     * On success the returned body is marked mySubmission = true and inserted directly, with no
     * follow-up refreshSubmission call.
     */
    suspend fun createSubmission(
        formId: String,
        createRequestSubmission: CreateRequestSubmission,
    ): Resource<RequestSubmission> {
        return try {
            val submission = requestFormsApi.createSubmission(formId, createRequestSubmission)
            if (submission.isSuccessful) {
                val item = submission.body()!!
                item.mySubmission = true
                submissionDao.insertSubmission(item)
                Resource.success(item)
            } else
                Resource.error(ApiResponse(null, submission).error!!, null)
        } catch (e: Throwable) {
            Resource.error(ApiResponse<RequestSubmission>(e).error!!, null)
        }
    }

    /**
     * On success the result is whatever refreshSubmission returns, so an edit the server accepted
     * still gives an error Resource if the reload that follows fails.
     */
    suspend fun editSubmission(
        submissionId: String,
        createRequestSubmission: CreateRequestSubmission,
    ): Resource<RequestSubmission> {
        return try {
            val editRequest = requestFormsApi.editSubmission(submissionId, createRequestSubmission)
            if (editRequest.isSuccessful)
                refreshSubmission(submissionId)
            else Resource.error(
                ApiResponse(null, editRequest).error!!,
                null
            )
        } catch (e: Throwable) {
            Resource.error(ApiResponse<RequestSubmission>(e).error!!, null)
        }
    }

    /**
     * Same refresh-on-success rule as editSubmission. The API call sits inside the try, so its
     * exceptions become an error Resource.
     */
    suspend fun updateWorkflowStatus(
        submissionId: String,
        statusRequest: UpdateWorkflowStatus,
    ): Resource<RequestSubmission> {
        return try {
            val request = requestFormsApi.updateSubmissionStatus(submissionId, statusRequest)
            if (request.isSuccessful)
                refreshSubmission(submissionId)
            else Resource.error(
                ApiResponse(null, request).error!!,
                null
            )
        } catch (e: Throwable) {
            Resource.error(ApiResponse<RequestSubmission>(e).error!!, null)
        }
    }

    /**
     * shouldFetch goes to the network when the cached list is null or empty, or whenever
     * permissionsOnly is true. For example, 3 cached forms with permissionsOnly false are served
     * from the cache without a call.
     */
    fun getForms(
        serviceId: String,
        permissionsOnly: Boolean,
    ): LiveData<Resource<List<RequestForm>>> {
        return object : NetworkBoundResource<List<RequestForm>, List<RequestForm>>(appExecutors) {
            override fun saveCallResult(items: List<RequestForm>) {
                // Replaces the stored forms for this service with the fetched list.
                submissionDao.replaceFormsForService(items, serviceId)
            }

            override fun shouldFetch(data: List<RequestForm>?): Boolean {
                return data.isNullOrEmpty() || permissionsOnly
            }

            override fun loadFromDb(): LiveData<List<RequestForm>> {
                return submissionDao.observeForms(serviceId)
            }

            override fun createCall(): Call<List<RequestForm>> {
                return requestFormsApi.getForms(serviceId, "permissions")
            }
        }.getAsLiveData()
    }

    /**
     * After the call succeeds, repliesDao.attachReply runs on the disk IO executor and not on the
     * thread that delivered the response.
     */
    fun deleteReply(submissionId: String, replyId: String): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {

            override fun createCall() =
                requestFormsApi.deleteReply(submissionId, replyId)

            override fun onResponse(response: Void?) {
                super.onResponse(response)
                appExecutors.diskIO().execute {
                    repliesDao.attachReply(submissionId, replyId)
                }
            }
        }.getAsLiveData()
    }

    fun saveReply(submissionId: String, reply: CreateReply): LiveData<Resource<Reply>> {
        return object : NetworkOnlyResource<Reply>() {

            override fun createCall() =
                requestFormsApi.saveReply(submissionId, reply, "permissions")

            /**
             * A null body skips caching. Otherwise ownerId is set to submissionId before the
             * insert, which lets getReplies' pagedRepliesForOwner(submissionId, …) query return
             * the saved reply.
             */
            override fun onResponse(response: Reply?) {
                super.onResponse(response)
                if (response != null) {
                    appExecutors.diskIO().execute {
                        response.ownerId = submissionId
                        db.replyDao().insertVarargs(response)
                    }
                }
            }
        }.getAsLiveData()
    }

    fun getReplies(submissionId: String): Flow<PagingData<Reply>> {
        // SubmissionRepliesCache fills the reply table from the network while the list is paged
        // from replyDao, in pages of 10 with placeholders enabled.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            remoteMediator = SubmissionRepliesCache(
                submissionId,
                requestFormsApi,
                db
            ),
            pagingSourceFactory = {
                db.replyDao().pagedRepliesForOwner(submissionId, false)
            }
        ).flow
    }


    /**
     * A null form-id lookup means the submission is not cached, so it is fetched first. The result
     * of refreshSubmission is ignored, and if that fetch failed the final findSubmission can still
     * return null.
     */
    suspend fun getSubmissionSuspend(id: String): RequestSubmission? {
        val submission = submissionDao.findSubmissionFormId(id)
        if (submission == null)
            refreshSubmission(id)
        return submissionDao.findSubmission(id)
    }

    /**
     * Fetches once only when nothing is cached, then keeps emitting the cached row as the database
     * changes. A failed fetch leaves the flow emitting what observeSubmission gives for a missing
     * row.
     */
    fun getSubmission(id: String): Flow<RequestSubmission?> = flow {
        submissionDao.findSubmissionFormId(id) ?: refreshSubmission(id)
        emitAll(submissionDao.observeSubmission(id))
    }


    suspend fun refreshSubmission(id: String): Resource<RequestSubmission> {
        return try {
            val theSubmission =
                requestFormsApi.getSubmission(id, "submission_answers,approval_flow,permissions")
            if (theSubmission.isSuccessful) {
                val account = accountDao.getMyAccount()
                val item = theSubmission.body()!!
                // The server copy is always stored as mySubmission = false, so shared lists see it
                // whatever company the user is in.
                item.mySubmission = false
                //Always caches a non mine version
                submissionDao.upsertSubmission(item)
                // When the submission's company matches the account's active company, a second
                // copy with mySubmission = true is also upserted, so the submission shows up in
                // both the general and the "mine" queries.
                if (item.company.id == account?.activeCompany) {
                    //caches mine version
                    val mine = item.copy()
                    mine.mySubmission = true
                    submissionDao.upsertSubmission(
                        mine
                    )

                }
                Resource.success(item)
            } else
                Resource.error(
                    ApiResponse(null, theSubmission).error ?: ApiError(
                        ErrorType.NETWORK_ERROR, null
                    ), null
                )
        } catch (e: Throwable) {
            Resource.error(ApiResponse<RequestSubmission>(e).error ?: ApiError(ErrorType.NETWORK_ERROR, null), null)
        }
    }

    /**
     * Reads only the cached form and never calls the network, so it emits null until getForms or
     * another path has stored this form.
     */
    fun getRequestForm(id: String): Flow<RequestForm?> = submissionDao.observeForm(id)

}

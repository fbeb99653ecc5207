/*
 * Moves issue data between two REST services and the local database. Changes to an issue
 * (attachments, assignees, status and rating) run as network-only LiveData resources. Their
 * saveCallResult overrides re-fetch the issue and write it to the database on the disk executor.
 * Categories and single issues are read from the database and fetched when absent or when a
 * refresh is forced. Issue search pages either straight from the API or from the database, which a
 * remote mediator fills. Warnings are held per community in an in-memory LiveData, and each
 * filtered page request either replaces or extends it.
 */
@file:OptIn(ExperimentalPagingApi::class)

package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.attrs.AppExecutors
import app.messages.IssueDao
import app.paging.IssuesRemoteMediator
import app.paging.FilteredIssuesPagingSource
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.AddAttachments
import com.ixretec.ixretec.api.model.AddInternalAttachments
import com.ixretec.ixretec.api.model.EditAssignee
import com.ixretec.ixretec.api.model.EditAssignees
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.IssueV2Request
import com.ixretec.ixretec.api.model.RateIssue
import com.ixretec.ixretec.api.model.RatingState
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.api.services.IssuesApi
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

/**
 * issueApi serves issues, categories and ratings, while issuesApi serves warnings and issue types;
 * db is handed only to the remote mediator.
 */
class IssueRepository @Inject constructor(private val issueApi: IssueReportingApi,
                      private val issueDao: IssueDao,
                      private val db: IxretecDatabase,
                      private val appExecutors: AppExecutors,
                      private val issuesApi: IssuesApi) {
    /**
     * The override only re-fetches the issue after the call, so the cached copy picks up the new
     * files; the Void resource carries no body.
     */
    fun addAttachments(issue: IssueV2, files: List<File>): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun saveCallResult(result: Void?) {
                super.saveCallResult(result)
                refreshIssue(issue.id)
            }

            override fun createCall(): Call<Void> {
                return issueApi.addAttachments(issue.id, AddAttachments(files))
            }
        }.asLiveData()
    }

    /**
     * Same flow as addAttachments, but through the internal-attachments endpoint.
     */
    fun addInternalAttachments(issue: IssueV2, files: List<File>): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun saveCallResult(result: Void?) {
                super.saveCallResult(result)
                refreshIssue(issue.id)
            }

            override fun createCall(): Call<Void> {
                return issueApi.addInternalAttachments(issue.id, AddInternalAttachments(files))
            }
        }.asLiveData()
    }

    /**
     * Sends the whole assignee list in one request, then re-fetches the issue like the attachment
     * methods.
     */
    fun editAssignees(issue: IssueV2, assignees: List<EditAssignee>): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun saveCallResult(result: Void?) {
                super.saveCallResult(result)
                refreshIssue(issue.id)
            }

            override fun createCall(): Call<Void> {
                return issueApi.editAssignees(issue.id, EditAssignees(assignees))
            }
        }.asLiveData()
    }

    fun loadCategories(communityId: String, parentId: String?, forceRefresh: Boolean): LiveData<Resource<List<IssueCategory>>> {
        return object : NetworkBoundResource<List<IssueCategory>, List<IssueCategory>>(appExecutors) {
            override fun saveCallResult(result: List<IssueCategory>) {
                for (category in result) {
                    // A category has children only if another category in this same response names
                    // it as parent: with A(id 1) and B(parentId 1), A gets true and B false.
                    category.hasChildren = result.any {it.parentId == category.id}
                }

                issueDao.replaceCategories(result)
            }

            override fun shouldFetch(data: List<IssueCategory>?): Boolean {
                // Fetches when nothing is cached for this query, or when the caller forces it even
                // with cached data.
                return data.isNullOrEmpty() || forceRefresh
            }

            override fun loadFromDb(): LiveData<List<IssueCategory>> {
                // A null parentId observes every stored category, not just the top level.
                return if (parentId == null) issueDao.observeAllCategories() else issueDao.observeCategoriesForParent(parentId)
            }

            override fun createCall(): Call<List<IssueCategory>> {
                return issueApi.getCategories(communityId)
            }
        }.asLiveData()
    }

    fun loadIssue(id: String, forceRefresh: Boolean): LiveData<Resource<IssueV2>> {
        return object : NetworkBoundResource<IssueV2, IssueV2>(appExecutors) {
            override fun saveCallResult(item: IssueV2) {
                issueDao.insertIssueIfAbsent(item)
            }

            override fun shouldFetch(data: IssueV2?): Boolean {
                return data == null || forceRefresh
            }

            override fun loadFromDb(): LiveData<IssueV2?> {
                return issueDao.observeIssue(id)
            }

            override fun createCall(): Call<IssueV2> {
                return issueApi.getIssue(id, "permissions")
            }
        }.asLiveData()
    }

    /**
     * Blocks on execute, so it must run off the main thread; an unsuccessful response or
     * IOException yields null, and other exceptions propagate.
     */
    fun getIssueSync(id: String): IssueV2? {
        try {
            val response = issueApi.getIssue(id, "permissions").execute()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: IOException) {
            // network failure: fall through and return null
        }
        return null
    }

    // Filtered searches page straight from the API; otherwise the database is paged and fed by the remote mediator.
    fun searchIssues(query: IssueQuery): Flow<PagingData<IssueV2>> {
        // The first load asks for 30 issues and later loads ask for 20; the next load starts when
        // the user is within 20 items of the loaded edge.
        val config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                enablePlaceholders = false,
                initialLoadSize = 30
        )
        // The factory lambdas build a fresh PagingSource each time paging is invalidated; the
        // database source is keyed only on the myIssues flag.
        return if (query.filters.hasMerchantFilters)
            Pager<Int, IssueV2>(
                    config = config,
                    pagingSourceFactory = { FilteredIssuesPagingSource(issueApi, query) }
            ).flow
        else
            Pager<Int, IssueV2>(
                    config = config,
                    remoteMediator = IssuesRemoteMediator(query, issueApi, db),
                    pagingSourceFactory = { issueDao.pagedIssues(query.filters.myIssues) }
            ).flow
    }

    fun rateIssue(issue: IssueV2, rating: Int): LiveData<Resource<RateIssue>> {
        // The caller's issue object is mutated and written as SUBMITTING on the disk executor
        // before the rating request is made.
        appExecutors.diskIO().execute { issue.ratingState = RatingState.SUBMITTING; issueDao.updateIssue(issue) }
        return object : NetworkOnlyResource<RateIssue>() {
            override fun saveCallResult(result: RateIssue?) {
                super.saveCallResult(result)
                // On success the issue is re-fetched and stored as RATED through refreshRatedIssue
                // instead of refreshIssue.
                refreshRatedIssue(issue.id)
            }

            override fun createCall(): Call<RateIssue> {
                return issueApi.rateResolvedIssue(issue.id, RateIssue(rating))
            }
        }.asLiveData()
    }

    fun refreshIssue(id: String) {
        issueApi.getIssue(id, "permissions").enqueue(object : Callback<IssueV2> {
            // Failures are dropped, so the cached issue stays as it was.
            override fun onFailure(call: Call<IssueV2>, t: Throwable) {
            }

            override fun onResponse(call: Call<IssueV2>, response: Response<IssueV2>) {
                if (response.isSuccessful) {
                    // The database write is moved onto the disk executor rather than done in the
                    // response callback.
                    appExecutors.diskIO().execute { response.body()?.let { issueDao.insertIssueIfAbsent(it) } }
                }
            }
        })
    }

    fun refreshRatedIssue(id: String) {
        issueApi.getIssue(id, "permissions").enqueue(object : Callback<IssueV2> {
            override fun onFailure(call: Call<IssueV2>, t: Throwable) {
            }

            override fun onResponse(call: Call<IssueV2>, response: Response<IssueV2>) {
                if (response.isSuccessful) {
                    // The fresh copy from the server is marked RATED before it is stored, which
                    // replaces the SUBMITTING state set by rateIssue.
                    appExecutors.diskIO().execute { response.body()?.let { it.ratingState = RatingState.RATED; issueDao.insertIssueIfAbsent(it) } }
                }
            }
        })
    }

    fun saveIssue(groupId: String, issue: IssueV2Request): LiveData<Resource<IssueV2>> {
        return object : NetworkOnlyResource<IssueV2>() {
            override fun saveCallResult(result: IssueV2?) {
                super.saveCallResult(result)
                appExecutors.diskIO().execute {
                    // stored once flagged as own issue and once unflagged
                    result!!.run {
                        // The same object is mutated between the two inserts, so the order
                        // matters; it ends with myIssue false.
                        myIssue = true
                        issueDao.insertIssueIfAbsent(this)
                        myIssue = false
                        issueDao.insertIssueIfAbsent(this)
                    }
                }
            }

            override fun createCall(): Call<IssueV2> {
                return issueApi.saveIssue(groupId, issue, "permissions")
            }
        }.asLiveData()
    }

    fun updateStatus(issueId: String, statusRequest: UpdateWorkflowStatus): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun saveCallResult(result: Void?) {
                super.saveCallResult(result)
                refreshIssue(issueId)
            }

            override fun createCall(): Call<Void> {
                return issueApi.updateStatus(issueId, statusRequest)
            }
        }.asLiveData()
    }

    // Warnings: the ones held per community, newest first, with the pages saveFilters added.
    private val warnings = HashMap<String, MutableLiveData<Resource<List<Issue>>>>()

    /** The community's warnings: their first page under filters is fetched on reload or when none are held. */
    fun getIssues(communityId: String, reload: Boolean, filters: WarningsFilters): LiveData<Resource<List<Issue>>> {
        // One LiveData per community is created on first request and kept for the repository's
        // lifetime, so repeated calls return the same instance.
        val held = warnings.getOrPut(communityId) { MutableLiveData() }
        // An empty before list means a successful load replaces the held list instead of adding to
        // it.
        if (reload || held.value == null) loadWarnings(communityId, filters, emptyList())
        return held
    }

    /** Keeps filters for the group's warnings: the page they describe (below their score to) joins those held. */
    fun saveFilters(groupId: String?, filters: WarningsFilters) {
        // A null groupId or a community never loaded through getIssues returns without a request.
        val held = warnings[groupId ?: return] ?: return
        // The currently held warnings become the prefix that the next page is appended to.
        loadWarnings(groupId, filters, held.value?.data.orEmpty())
    }

    fun getIssueTypes(communityId: String): LiveData<Resource<List<IssueType>>> =
        object : NetworkOnlyResource<List<IssueType>>() {
            // Only createCall is overridden, so no local storing step is added for issue types.
            override fun createCall() = issuesApi.getIssueTypes(communityId)
        }.asLiveData()

    private fun loadWarnings(communityId: String, filters: WarningsFilters, before: List<Issue>) {
        // getValue throws if the key is missing; both callers make sure the entry exists first.
        val held = warnings.getValue(communityId)
        // During a reload the old list stays visible while loading, because an empty before falls
        // back to the held data.
        held.postValue(Resource.loading(before.ifEmpty { held.value?.data }))
        // filters.to is sent as the cursor and WARNINGS_PAGE follows it; each filter that is unset
        // goes as null.
        issuesApi.getIssues(communityId, filters.to, WARNINGS_PAGE, filters.type?.id, filters.category,
            filters.status?.name, filters.reportedByMe, filters.assignedToMe).enqueue(object : Callback<List<Issue>> {
            override fun onResponse(call: Call<List<Issue>>, response: Response<List<Issue>>) {
                val page = ApiResponse(call.request(), response)
                // New items whose id is already in before are dropped: before [a,b] plus page
                // [b,c] gives [a,b,c]; on error the data falls back to before.
                held.postValue(if (page.error != null) Resource.error(page.error, before)
                    else Resource.success(before + page.body.orEmpty().filter { new -> before.none { it.id == new.id } }))
            }

            override fun onFailure(call: Call<List<Issue>>, t: Throwable) {
                // The failure is wrapped in ApiResponse to get the same error form as an
                // unsuccessful response, with before kept as the data.
                held.postValue(Resource.error(ApiResponse<List<Issue>>(call.request(), t).error, before))
            }
        })
    }

    companion object {
        /**
         * Sent with every warnings request right after the to cursor.
         */
        const val WARNINGS_PAGE = 8
    }
}

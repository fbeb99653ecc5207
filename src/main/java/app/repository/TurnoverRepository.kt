/*
 * Gives turnover reports a single access point that uses the local DAO as the store the UI reads
 * from and the TurnoverApi as the source that fills it. Most reads are built on
 * NetworkBoundResource, which reads DAO LiveData and decides through shouldFetch whether to call
 * the API, whose result saveCallResult writes back. The paged listing pairs a DAO-backed PagedList
 * with a TurnoverReportDataSource boundary callback that loads further pages. Every path that
 * stores a report first copies company.id into companyId, since the DAO reads take a companyId to
 * select rows.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import app.attrs.AppExecutors
import app.listing.Listing
import app.messages.TurnoverDao
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import app.paging.TurnoverReportDataSource
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReportSubmission
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.api.network.NetworkState
import com.ixretec.ixretec.api.services.TurnoverApi
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel.TurnoverQuery
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class TurnoverRepository @Inject constructor(private val appExecutors: AppExecutors,
                         private val turnoverApi: TurnoverApi,
                         private val turnoverDao: TurnoverDao) {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * Reads only from the DAO, keyed by the scheme id and period key; no network call is made.
     */
    fun getOpenReport(openReportId: TurnoverIdentifier): LiveData<OpenTurnoverReport> {
        return turnoverDao.getOpenReport(openReportId.schemeId, openReportId.periodKey)
    }

    /**
     * Loads open reports for one company, fetching when the cache is null or empty or when refresh
     * is true.
     */
    fun getOpenReports(communityId: String, companyId: String, refresh: Boolean): LiveData<Resource<List<OpenTurnoverReport>>> {
        return object : NetworkBoundResource<List<OpenTurnoverReport>, List<OpenTurnoverReport>>(appExecutors) {

            /**
             * The API returns OpenTurnoverReport items, but they are stored as TurnoverReport rows
             * built from the same fields. No answers are set, so getReport refetches these.
             */
            override fun saveCallResult(items: List<OpenTurnoverReport>) {
                // Map to turnover reports.
                val reports = items.map {
                    TurnoverReport(
                        id = it.id,
                        scheme = it.scheme,
                        deadline = it.deadline,
                        period = it.period,
                        company = it.company,
                        status = it.status,
                        permissions = it.permissions
                    ).apply { this.companyId = this.company.id }
                }
                turnoverDao.replaceReports(reports)
            }

            override fun shouldFetch(data: List<OpenTurnoverReport>?): Boolean {
                return data == null || data.isEmpty() || refresh
            }

            /**
             * Only permissions are included, so the open-report endpoint supplies no question
             * answers.
             */
            override fun createCall(): Call<List<OpenTurnoverReport>> {
                return turnoverApi.getOpenTurnoverReportsOfCompany(
                    communityId,
                    companyId,
                    include = "permissions"
                )
            }

            override fun loadFromDb(): LiveData<List<OpenTurnoverReport>> {
                return turnoverDao.getOpenReports(communityId, companyId)
            }
        }.asLiveData()
    }

    /**
     * Reloads the first page and reports progress through the returned LiveData. The page counter
     * is reset to 1 before the call and moves to 2 once any response arrives, so later boundary
     * loads continue from page 2.
     */
    private fun requestTurnoverPage(dataSource: TurnoverReportDataSource): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        dataSource.nextPage = 1
        dataSource.createInitialCall().enqueue(object : Callback<List<TurnoverReport>> {
            override fun onResponse(call: Call<List<TurnoverReport>>, response: Response<List<TurnoverReport>>) {
                dataSource.nextPage += 1
                // Storing runs on the disk executor. Success is posted after the write, and also
                // when the body is null, so no rows are written.
                appExecutors.diskIO().execute {
                    response.body()?.let {
                        it.forEach { errorReport -> errorReport.companyId = errorReport.company.id }
                        turnoverDao.saveReports(it)
                    }
                    networkState.postValue(NetworkState.success())
                }
            }

            override fun onFailure(call: Call<List<TurnoverReport>>, throwable: Throwable) {
                // Failures set the value directly rather than posting it, so no disk hop is
                // involved.
                networkState.value = NetworkState.error(throwable)
            }
        })

        return networkState
    }

    /**
     * The PagedList pages over DAO rows, PAGE_SIZE at a time. The data source acts as the boundary
     * callback and fetches more pages through insertResultIntoDb when the local rows run out. Both
     * use the same page size of 20.
     */
    fun getTurnoverListing(query: TurnoverQuery): Listing<TurnoverReport> {
        val executor = appExecutors.diskIO()
        val sourceFactory = TurnoverReportDataSource(query, turnoverApi, ::insertResultIntoDb, executor, PAGE_SIZE)
        val livePagedList = LivePagedListBuilder(
            turnoverDao.getReportsFactory(query.communityId, query.companyId),
            PAGE_SIZE
        ).setBoundaryCallback(sourceFactory).build()
        // Each refresh() sets the trigger, and switchMap starts a new requestTurnoverPage. For
        // example, two quick refreshes start two requests, and refreshState follows only the
        // second.
        val refreshTrigger = MutableLiveData<Unit?>()
        val refreshState = refreshTrigger.switchMap {
            requestTurnoverPage(sourceFactory)
        }
        return Listing(
            pagedList = livePagedList,
            networkState = sourceFactory.networkState,
            refreshState = refreshState,
            refresh = { refreshTrigger.value = null },
            retry = {
                sourceFactory.helper.retry()
            })

    }

    /**
     * Fetches one report with answers and permissions.
     */
    fun getReport(reportId: String, refresh: Boolean): LiveData<Resource<TurnoverReport>> {
        return object : NetworkBoundResource<TurnoverReport, TurnoverReport>(appExecutors) {
            override fun saveCallResult(item: TurnoverReport) {
                item.companyId = item.company.id
                turnoverDao.insertReport(item)
            }

            /**
             * A cached report with null or empty answers is refetched even without refresh,
             * because list paths such as getOpenReports store reports without answers.
             */
            override fun shouldFetch(data: TurnoverReport?): Boolean {
                return (data == null || data.turnoverQuestionAnswers.isNullOrEmpty() || refresh)
            }

            override fun createCall(): Call<TurnoverReport> {
                return turnoverApi.getTurnoverReport(reportId, include = "turnover_question_answers,permissions")
            }

            override fun loadFromDb(): LiveData<TurnoverReport> {
                return turnoverDao.getReport(reportId)
            }
        }.asLiveData()
    }

    /**
     * Loads a company's reports.
     */
    fun getReports(communityId: String, companyId: String, refresh: Boolean): LiveData<Resource<List<TurnoverReport>>> {
        return object : NetworkBoundResource<List<TurnoverReport>, List<TurnoverReport>>(appExecutors) {
            override fun saveCallResult(items: List<TurnoverReport>) {
                items.forEach { it.companyId = it.company.id }
                turnoverDao.saveReports(items)
            }

            override fun shouldFetch(data: List<TurnoverReport>?): Boolean {
                return data == null || data.isEmpty() || refresh
            }

            override fun createCall(): Call<List<TurnoverReport>> {
                return turnoverApi.getTurnoverReports(
                    communityId,
                    companyId,
                    include = "turnover_question_answers,permissions",
                    perPage = 20
                )
            }

            /**
             * The network asks for 20 per page, but the DAO returns at most 5 rows.
             */
            override fun loadFromDb(): LiveData<List<TurnoverReport>> {
                return turnoverDao.getReports(communityId, companyId, limit = 5)
            }
        }.asLiveData()
    }

    /**
     * Sends a submission for a scheme and period to the API and returns only the network result.
     * No cached copy is read first.
     */
    fun submitReport(
        scheme: TurnoverScheme,
        period: TurnoverPeriod,
        submission: TurnoverReportSubmission
    ): LiveData<Resource<TurnoverReport>> {
        return object : NetworkOnlyResource<TurnoverReport>() {
            override fun createCall(): Call<TurnoverReport> {
                return turnoverApi.saveReport(
                    scheme.id, period.id, submission,
                    include = "turnover_question_answers,permissions"
                )
            }

            override fun onFetched(response: TurnoverReport?) {
                // The base handling runs first, then the returned report is cached. A null
                // response writes nothing.
                super.onFetched(response)
                // store the saved report in the database
                appExecutors.diskIO().execute {
                    response?.apply {
                        this.companyId = this.company.id
                        turnoverDao.insertReport(this)
                    }
                }
            }
        }.asLiveData()
    }

    /**
     * Callback handed to TurnoverReportDataSource for each fetched page. A null body is ignored,
     * and each report gets its companyId before insertReports.
     */
    private fun insertResultIntoDb(turnoverQuery: TurnoverQuery, body: List<TurnoverReport>?) {
        body?.let {
            it.forEach { errorReport -> errorReport.companyId = errorReport.company.id }
            turnoverDao.insertReports(it)
        }
    }
}

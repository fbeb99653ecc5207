/*
 * Pages issues for one community and one side of the mine/others split into the database. The base
 * class is given a key made from the community and that split, and it calls fetchPage,
 * extractItems, clearLocalPages and saveItems.
 */
package app.paging

import app.repository.IssueQuery
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

/**
 * Pages a community's issues from the API into the database: the account's own issues or the
 * others, as query.filters.myIssues says; a refresh replaces only that set.
 */
class IssuesRemoteMediator(
    private val query: IssueQuery,
    private val issueApi: IssueReportingApi,
    db: IxretecDatabase
) : PageBasedRemoteMediator<List<IssueV2>, IssueV2>(
    db, "issues_${query.communityId}" + if (query.filters.myIssues) "_mine" else "_all"
) {
    private val myIssues = query.filters.myIssues

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<IssueV2>> =
        if (myIssues) {
            issueApi.getMyIssues(query.communityId, query.filters.hasMerchantFilters, page, pageSize, "permissions")
        } else {
            issueApi.getIssues(query.communityId, query.filters.hasMerchantFilters, page, pageSize, "permissions")
        }

    /**
     * The API already returns issues, so each page is stored as it comes.
     */
    override fun extractItems(items: List<IssueV2>): List<IssueV2> = items

    override suspend fun clearLocalPages() {
        // Only the rows of this mediator's side are cleared, so a refresh of one list leaves the
        // other list's stored issues in place.
        if (myIssues) database.issueReportingDao().clearMyIssues() else database.issueReportingDao().clearOtherIssues()
    }

    override suspend fun saveItems(items: List<IssueV2>) {
        // The myIssues flag is stored with the items, which lets the matching clear find them.
        database.issueReportingDao().insertIssuesWithFlag(items, myIssues)
    }
}

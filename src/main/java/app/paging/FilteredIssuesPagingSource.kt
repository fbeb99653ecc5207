package app.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.IssueQuery
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.api.utils.PageLinks
import retrofit2.HttpException

/**
 * Pages a filtered issue search straight from the API, without storing it. Keys are the API's
 * 1-based page numbers, the next one from the Link header; every page has PAGE_SIZE issues (the
 * pager's page size), whatever size the pager asks for, so that page numbers stay aligned.
 */
class FilteredIssuesPagingSource(
    private val issueApi: IssueReportingApi,
    private val query: IssueQuery
) : PagingSource<Int, IssueV2>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IssueV2> {
        return try {
            val page = params.key ?: 1
            val response = if (query.filters.myIssues) {
                issueApi.getMyIssues(query.communityId, query.filters.hasMerchantFilters, page, PAGE_SIZE, "permissions")
            } else {
                issueApi.getIssues(query.communityId, query.filters.hasMerchantFilters, page, PAGE_SIZE, "permissions")
            }
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val nextKey = PageLinks(response.headers()["Link"]).next
                ?.let { Uri.parse(it).getQueryParameter("page") }
                ?.toInt()
            LoadResult.Page(data = response.body() ?: emptyList(), prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, IssueV2>): Int? = null

    companion object {
        const val PAGE_SIZE = 20
    }
}

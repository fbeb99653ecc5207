package app.repository

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.api.utils.PageLinks
import retrofit2.HttpException

/**
 * Pages a member search straight from the API. Keys are the API's 1-based page numbers, the next
 * one from the Link header; every page has PAGE_SIZE hits whatever size the pager asks for, so
 * that page numbers stay aligned. Hits whose object is one of query.initialItems' are left out.
 */
class MemberSearchPagingSource(
    private val communityApi: CommunityApi,
    private val query: MembersRepository.MemberListQuery
) : PagingSource<Int, SearchResultHolder<*>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultHolder<*>> {
        return try {
            val page = params.key ?: 1
            val response = communityApi.searchMembers(
                query.communityId, query.type.value, query.loggedIn, query.query ?: emptyMap(),
                query.include, page, PAGE_SIZE
            )
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val excluded = query.initialItems?.map { it.id }?.toSet() ?: emptySet()
            val nextKey = PageLinks(response.headers()["Link"]).next
                ?.let { Uri.parse(it).getQueryParameter("page") }
                ?.toInt()
            LoadResult.Page(
                data = response.body().orEmpty().filter { it.id !in excluded },
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchResultHolder<*>>): Int? = null

    companion object {
        const val PAGE_SIZE = 20
    }
}

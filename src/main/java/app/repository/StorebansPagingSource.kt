/*
 * Pages storebans straight from the network for a search query, loading forward only. Each page's
 * next key comes from the response's Link header. Any exception, including a missing body, becomes
 * a LoadResult.Error instead of being thrown.
 */
package app.repository

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixretec.ixretec.api.model.Storeban
import com.ixretec.ixretec.api.services.StorebanApi
import com.ixretec.ixretec.api.utils.PageLinks

class StorebansPagingSource(
    private val storebanApi: StorebanApi,
    private val query: ServiceSearchQuery
) : PagingSource<Long, Storeban>() {
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Storeban> {
        return try {
            // params.key is null on the first load and carries the previous page's parsed key
            // after that.
            val response = storebanApi.getBans(
                query.serviceId,
                params.key,
                null,
                params.loadSize,
                query.textQuery,
                query.filters?.banTypes?.map { type -> type.name },
                null
            )

            val storebans = response.body()!!
            val link = PageLinks(response.headers().get("Link"))
            // The "to" query parameter of the Link header's prev entry gives the key for the next
            // page.
            val nextStooreServerId = link.prev?.let(Uri::parse)?.getQueryParameter("to")
            // A short page ends paging: with a loadSize of 15, 9 items give a null nextKey.
            val nextKey = if (storebans.size < params.loadSize || nextStooreServerId == null) {
                null
            } else {
                nextStooreServerId.toLong()
            }
            LoadResult.Page(
                data = storebans,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(
                e
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Long, Storeban>): Long? {
        // On refresh the new key is the anchor item's createdAt divided by 1000. For example, 5000
        // becomes 5.
        return state.anchorPosition?.let { closestPageToPosition ->
            state.closestItemToPosition(closestPageToPosition)?.createdAt?.let { date -> date.time / 1000 }
        }
    }
}

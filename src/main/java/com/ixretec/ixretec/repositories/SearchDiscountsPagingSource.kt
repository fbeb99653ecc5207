package com.ixretec.ixretec.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.api.utils.PageLinks
import retrofit2.HttpException

/**
 * Pages a discount search straight from the API, without storing it. Keys are page numbers of
 * PAGE_SIZE discounts (the pager's page size); the first load may ask for several pages at once,
 * and the next key then skips them, as PageBasedRemoteMediator does. The Link header tells whether
 * more follow.
 */
class SearchDiscountsPagingSource(private val discountsApi: DiscountsApi, private val query: DiscountQuery, private val type: DiscountQuery.DiscountsType) : PagingSource<Int, Discount>()
{
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Discount>
    {
        return try
        {
            val page = params.key ?: 1
            val response = discountsApi.getDiscounts(query.serviceId, page, params.loadSize, query.text, type.value, query.sort.toString(), "permissions")
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val nextKey = PageLinks(response.headers()["Link"]).next?.let { page + params.loadSize / PAGE_SIZE }
            LoadResult.Page(data = response.body().orEmpty().map(Discount::fromDTO), prevKey = null, nextKey = nextKey)
        } catch (e: Exception)
        {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Discount>): Int? = null

    companion object
    {
        const val PAGE_SIZE = 12
    }
}

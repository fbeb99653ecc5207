/*
 * Fills a Room-backed paged list from a page-numbered web API. load turns the load type and the
 * key stored under listKey into a page number and fetches it through the subclass hooks. It reads
 * the next page from the Link header, then saves the new key with the items in one transaction; a
 * refresh first wipes both.
 */
package app.paging

import android.net.Uri
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.messages.RemoteKeys
import com.ixretec.ixretec.api.utils.PageLinks
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
abstract class PageBasedRemoteMediator<NetType : Any, ListType : Any>(private val db: IxretecDatabase, private val listKey: String, private val maxCount: Int? = null) : RemoteMediator<Int, ListType>() {
    /**
     * Every start of the pager refreshes from page 1 instead of reusing cached rows.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ListType>): MediatorResult {
        val remoteKey = db.remoteKeysDao().findRemoteKey(listKey)

        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // With no stored key, the append reports more data, so it runs again once a refresh
            // has written a key; a stored null key means the last page was reached.
            LoadType.APPEND -> remoteKey?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKey != null)
        }

        "LoadType= $loadType page=$page"

        try {
            val effectivePageSize = if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize

            val response = fetchPage(page, effectivePageSize)
            if (!response.isSuccessful) return MediatorResult.Error(HttpException(response))
            val pageLinks = PageLinks(response.headers().get("Link"))
            val nextPage = pageLinks.next?.let { Uri.parse(it).getQueryParameter("page") }?.toInt()
            val items = response.body()?.let { extractItems(it) } ?: listOf()

            // Pagination also stops once a single page returns more than maxCount items.
            val endOfPaginationReached = nextPage == null || (maxCount != null && items.size > maxCount)

            // Skip as many pages as the loaded page size covered
            val nextKey = if (endOfPaginationReached) null else page + effectivePageSize / state.config.pageSize
            // As an example, a refresh with initialLoadSize 60 and pageSize 20 fetches page 1
            // sized 60 and stores 1 + 3 = 4 as the next key. Deleting and inserting inside one
            // transaction keeps the key and the local rows consistent with each other.
            db.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    db.remoteKeysDao().deleteRemoteKeys(listKey)
                    clearLocalPages()
                }
                db.remoteKeysDao().insertRemoteKey(RemoteKeys(listKey, nextKey))
                saveItems(items)
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (ex: IOException) {
            return MediatorResult.Error(ex)
        } catch (ex: HttpException) {
            return MediatorResult.Error(ex)
        }
    }

    protected val database: IxretecDatabase
        get() = db

    protected abstract suspend fun clearLocalPages()

    protected abstract suspend fun fetchPage(page: Int, pageSize: Int): Response<NetType>

    protected abstract fun extractItems(items: NetType): List<ListType>

    protected abstract suspend fun saveItems(items: List<ListType>)
}

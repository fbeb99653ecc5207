/*
 * Implements Paging's RemoteMediator for one service's store bans, using creation-time cursors
 * instead of page numbers. REFRESH fetches with no date bounds and replaces the stored bans.
 * PREPEND asks for bans after the first loaded item and APPEND for bans before the last one, and
 * both only insert. Writes run inside a Room transaction. IO and HTTP exceptions, plus
 * unsuccessful responses, become MediatorResult.Error.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.ixretec.ixretec.api.model.Storeban
import com.ixretec.ixretec.api.services.StorebanApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class StorebanRemoteMediator(private val banQuery: ServiceSearchQuery, private val storebanApi: StorebanApi, private val db: IxretecDatabase) : RemoteMediator<Int, Storeban>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Storeban>): MediatorResult {
        return try {
            // Dates are sent to the API in seconds
            val beforeDate: Long?
            val afterDate: Long?
            when (loadType) {
                REFRESH -> {
                    afterDate = null
                    beforeDate = null
                }
                PREPEND -> {
                    // An empty list has no first item, and prepending is then reported as
                    // finished.
                    val firstItem = state.firstItemOrNull() ?: return MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                    beforeDate = null
                    // Milliseconds become seconds by integer division. For example, 1700000000123
                    // becomes 1700000000, so the sub-second part is dropped.
                    afterDate = firstItem.createdAt.time / 1000
                }
                APPEND -> {
                    // Nothing loaded yet (the refresh's bans are not in the list yet) is not the end:
                    // paging asks again once they are.
                    val lastItem = state.lastItemOrNull() ?: return MediatorResult.Success(
                        endOfPaginationReached = false
                    )
                    beforeDate = lastItem.createdAt.time / 1000
                    afterDate = null
                }
            }
            // Paging's default initialLoadSize is three times pageSize, so with pageSize 20 a
            // refresh asks for 60 bans.
            val pageSize = if (loadType == REFRESH) state.config.initialLoadSize else state.config.pageSize

            val response =
                storebanApi.getBansWithDefaults(banQuery.serviceId, afterDate, beforeDate,pageSize)
            if (response.isSuccessful) {
                val items = response.body()!!
                // The transaction makes the refresh's delete and insert a single change for anyone
                // observing the table.
                db.withTransaction {

                    if (loadType == REFRESH) {
                        db.storebanDao().deleteAndInsertAll(items)
                    } else {
                        db.storebanDao().insertAll(items)
                    }
                }

                // A short page ends paging. For example, if 60 are requested and 45 are returned,
                // the end is reached.
                MediatorResult.Success(
                    endOfPaginationReached = items.isEmpty() || items.size < pageSize
                )
            } else {
                // Any non-successful HTTP status ends up here with a generic message, and the
                // status code is not kept.
                MediatorResult.Error(
                    Throwable(
                        "API error"
                    )
                )
            }
        } catch (ioError: IOException) {
            // Network failures, such as no connection, are reported so Paging can show an error
            // and retry.
            MediatorResult.Error(
                ioError
            )
        } catch (httpError: HttpException) {
            MediatorResult.Error(
                httpError
            )
        }
    }
}

/*
 * Supplies storebans and ban terms. Plain listings are paged from the database, with
 * StorebanRemoteMediator filling it from the network. Searched or filtered listings are paged
 * straight from the network through StorebansPagingSource. A single ban is read through
 * NetworkBoundResource backed by the storeban table. The three terms calls turn any failure, or a
 * missing body, into null.
 */
@file:OptIn(ExperimentalPagingApi::class)

package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.attrs.AppExecutors
import app.network.NetworkBoundResource
import com.ixretec.ixretec.api.model.BanTerms
import com.ixretec.ixretec.api.model.BanTermsStatus
import com.ixretec.ixretec.api.model.Storeban
import com.ixretec.ixretec.api.services.StorebanApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class StorebanRepository @Inject constructor(
    private val db: IxretecDatabase,
    private val storebanApi: StorebanApi,
    private val appExecutors: AppExecutors
) {
    companion object {
        const val PAGE_SIZE = 15
    }

    fun getStorebans(query: ServiceSearchQuery): Flow<PagingData<Storeban>> {
        // Loads use 15 items per page, and the first load asks for 30 (2 × 15).
        val config = PagingConfig(
            PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = 2.times(PAGE_SIZE)
        )
        // Without a text query or active filters the bans are paged from the database,
        // otherwise they are loaded straight from the network.
        return if (query.textQuery.isNullOrEmpty().and((query.filters?.isActive() == true).not())) {
            Pager(
                config,
                remoteMediator = StorebanRemoteMediator(query, storebanApi, db),
                pagingSourceFactory = {
                    db.storebanDao().observeBansPaged(query.serviceId)
                }
            )
        } else {
            Pager(
                config,
                pagingSourceFactory = {
                    StorebansPagingSource(storebanApi, query)
                }
            )
        }.flow
    }

    fun getBan(banId: String, forceRefresh: Boolean): LiveData<Resource<Storeban>> {
        // The ban is read from the database by banId and written back there after a network fetch.
        return object : NetworkBoundResource<Storeban, Storeban>(appExecutors) {
            override fun saveCallResult(item: Storeban) {
                db.storebanDao().insert(item)
            }

            override fun shouldFetch(data: Storeban?): Boolean {
                // A fetch happens when nothing is cached, or when the caller forces a refresh even
                // though a row exists.
                return data == null || forceRefresh
            }

            override fun createCall() = storebanApi.getBan(banId)

            override fun loadFromDb() = db.storebanDao().getBan(banId)
        }.asLiveData()
    }

    /**
     * A thrown request and a failed body read both yield null, as does a reply with no body.
     */
    suspend fun getBanTerms(serviceId: String): BanTerms? =
        try {
            storebanApi.getTermsText(serviceId)
        } catch (e: Throwable) {
            null
        }?.let { reply ->
            try {
                reply.body()
            } catch (e: Throwable) {
                null
            }
        }

    suspend fun getBanTermsStatus(serviceId: String): BanTermsStatus? =
        try {
            storebanApi.getTermsStatus(serviceId)
        } catch (e: Throwable) {
            null
        }?.let { reply ->
            try {
                reply.body()
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * A null result from this call cannot tell success with an empty body apart from failure.
     */
    suspend fun acceptBanTerms(serviceId: String): Void? =
        try {
            storebanApi.acceptTermsStatus(serviceId)
        } catch (e: Throwable) {
            null
        }?.let { reply ->
            try {
                reply.body()
            } catch (e: Throwable) {
                null
            }
        }
}

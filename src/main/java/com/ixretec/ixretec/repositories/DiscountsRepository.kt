/*
 * Joins the discounts web API with the local database. Paged lists of discounts, favorites,
 * submissions and replies are read from database paging sources while remote mediators fill the
 * tables, so the UI observes the database rather than raw responses. Free-text searches skip the
 * database and page straight from the API. Single-item creates and refreshes store the server's
 * answer locally and wrap the outcome in Resource. Reply saves and deletes go through
 * NetworkOnlyResource and then write to the database on the network executor.
 */
@file:OptIn(ExperimentalPagingApi::class)

package com.ixretec.ixretec.repositories

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.CreateDiscount
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.api.model.FavoriteDiscountRequest
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import app.messages.AccountDao
import app.attrs.AppExecutors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.repository.DiscountRepliesSource
import app.repository.DiscountSubmissionsSource
import app.network.NetworkOnlyResource
import retrofit2.Call
import javax.inject.Inject

/**
 * accountDao is read only by refreshSubmission to decide ownership, and appExecutors only supplies
 * the network executor for the reply writes.
 */
class DiscountsRepository @Inject constructor(private val accountDao: AccountDao, private val discountsApi: DiscountsApi, private val db: IxretecDatabase, private val appExecutors: AppExecutors)
{
    /**
     * Any failure, whether a non-success response or a thrown error, becomes Resource.error with
     * no data.
     */
    suspend fun createDiscount(serviceId: String, discount: CreateDiscount): Resource<DiscountSubmission>
    {
        return try
        {
            val response = discountsApi.createDiscount(serviceId, discount, "permissions")

            if (response.isSuccessful)
            {
                // The server's submission is flagged as the caller's own before it is stored.
                // insertSubmissionOrIgnore leaves any row already stored under the same key
                // untouched.
                val submission = response.body()!!.copy(mySubmission = true)

                db.submissionDao()
                    .insertSubmissionOrIgnore(submission)

                Resource.success(submission)
            } else
            {
                Resource.error(ApiResponse<DiscountSubmission>(null, response).error!!, null)
            }
        } catch (t: Throwable)
        {
            Resource.error(ApiResponse<DiscountSubmission>(t).error!!, null)
        }
    }

    /**
     * A null or empty text means a plain listing. It is served from the favorites table, which the
     * mediator refills for the service and sort. Any text switches to an API-only source with no
     * local cache.
     */
    fun searchFavorites(query: DiscountQuery): Flow<PagingData<Discount>>
    {
        // Pages of 12 without placeholders. The initial load keeps the Paging default of three
        // pages, which is 36 items.
        val config = PagingConfig(12, enablePlaceholders = false)

        return if (query.text.isNullOrEmpty())
        {
            Pager(config, remoteMediator = DiscountSearchRemoteMediator(query.serviceId, discountsApi, db, DiscountQuery.DiscountsType.FAVORITE, query.sort), pagingSourceFactory = { db.discountsDao().favoritesPaged(query.serviceId, sortColumn(query.sort)) }).flow
        } else
        {
            Pager(config, pagingSourceFactory = { SearchDiscountsPagingSource(discountsApi, query, DiscountQuery.DiscountsType.FAVORITE) }).flow
        }
    }

    /**
     * The boolean passed to the DAO is just whether an entityId was given. The mediator is handed
     * the same 20 used as page size and prefetch distance.
     */
    fun getSubmissions(serviceId: String, entityId: String?): Flow<PagingData<DiscountSubmission>>
    {
        val config = PagingConfig(20, 20, enablePlaceholders = false)

        return Pager(config, remoteMediator = DiscountSubmissionsSource(serviceId, discountsApi, entityId, db, 20), pagingSourceFactory = { db.submissionDao().observeSubmissionsPaged(serviceId, entityId != null) }).flow
    }

    fun searchDiscounts(query: DiscountQuery): Flow<PagingData<Discount>>
    {
        // initialLoadSize 24 is two pages of 12, smaller than the default 36. Otherwise this
        // mirrors searchFavorites with the ALL discount type and the unfiltered table.
        val config = PagingConfig(12, enablePlaceholders = false, initialLoadSize = 24)

        return if (query.text.isNullOrEmpty())
        {
            Pager(config, remoteMediator = DiscountSearchRemoteMediator(query.serviceId, discountsApi, db, DiscountQuery.DiscountsType.ALL, query.sort), pagingSourceFactory = { db.discountsDao().discountsPaged(query.serviceId, sortColumn(query.sort)) }).flow
        } else
        {
            Pager(config, pagingSourceFactory = { SearchDiscountsPagingSource(discountsApi, query, DiscountQuery.DiscountsType.ALL) }).flow
        }
    }

    fun getDiscount(discountId: String): Flow<Discount?>
    {
        return db.discountsDao().getDiscount(discountId)
    }

    fun getReplies(discountId: String): Flow<PagingData<Reply>>
    {
        // Positionally these are pageSize 10, prefetchDistance 0, placeholders on, and
        // initialLoadSize 10. With no prefetch, the next page is requested only when the list
        // reaches its last loaded item.
        val config = PagingConfig(10, 0, true, 10)

        return Pager(config, remoteMediator = DiscountRepliesSource(discountId, discountsApi, db), pagingSourceFactory = { db.repliesDao().pagedRepliesForOwner(discountId, false) }).flow
    }

    /**
     * The submission is fetched from the server only when no local row exists. The refresh result
     * is ignored, so on failure the flow still observes the database and can emit null.
     */
    fun getSubmission(id: String): Flow<DiscountSubmission?> = flow {
        if (db.submissionDao().getSubmissionId(id) == null)
        {
            refreshSubmission(id)
        }

        emitAll(db.submissionDao().observeSubmission(id))
    }


    suspend fun markFavorite(discount: Discount)
    {
        // The favorite flag is set locally before the request so the UI updates at once. It is
        // restored to the passed-in discount when the call throws or the server rejects it.
        db.discountsDao().updateDiscount(discount.copy(isFavorite = true))

        try
        {
            val response = discountsApi.markFavorite(discount.serviceId, FavoriteDiscountRequest(discount.id))

            if (response.isSuccessful)
            {
                // On success the server's copy replaces the local row. Any other fields the server
                // changed are written along with the favorite flag.
                val newDiscount = Discount.fromDTO(response.body()!!)

                db.discountsDao().updateDiscount(newDiscount)
            } else
            {
                db.discountsDao().updateDiscount(discount)
            }
        } catch (t: Exception)
        {
            db.discountsDao().updateDiscount(discount)
        }
    }

    suspend fun unMarkFavorite(discount: Discount)
    {
        // This is the same optimistic pattern as markFavorite, with the flag cleared first and
        // restored on an exception or an unsuccessful response.
        db.discountsDao().updateDiscount(discount.copy(isFavorite = false))

        try
        {
            val response = discountsApi.unMarkFavorite(discount.serviceId, FavoriteDiscountRequest(discount.id))

            if (response.isSuccessful)
            {
                val newDiscount = Discount.fromDTO(response.body()!!)

                db.discountsDao().updateDiscount(newDiscount)
            } else
            {
                db.discountsDao().updateDiscount(discount)
            }
        } catch (t: Exception)
        {
            db.discountsDao().updateDiscount(discount)
        }
    }


    // region save reply
    fun saveReply(discountId: String, reply: CreateReply): LiveData<Resource<Reply>> = object : NetworkOnlyResource<Reply>()
    {
        override fun createCall(): Call<Reply>
        {
            return discountsApi.saveReply(discountId, reply, "permissions")
        }

        // ownerId is set to discountId so the stored reply matches the
        // pagedRepliesForOwner(discountId, false) query used by getReplies. The insert runs on the
        // network executor, not on the thread delivering the result.
        override fun saveCallResult(response: Reply?)
        {
            super.saveCallResult(response)

            response?.let {
                appExecutors.networkIO()
                    .execute {
                        it.ownerId = discountId
                        db.repliesDao().insertVarargs(it)
                    }
            }
        }
    }.asLiveData
    // endregion

    // region delete reply
    fun deleteReply(discountId: String, replyId: String): LiveData<Resource<Void?>> = object : NetworkOnlyResource<Void?>()
    {
        override fun createCall(): Call<Void?>
        {
            return discountsApi.deleteReply(discountId, replyId)
        }

        // The local row is removed on the network executor, so the paged reply list from
        // getReplies drops the deleted reply.
        override fun saveCallResult(response: Void?)
        {
            super.saveCallResult(response)

            appExecutors.networkIO()
                .execute {
                    db.repliesDao().deleteReply(replyId)
                }
        }
    }.asLiveData
    // endregion

    suspend fun refreshSubmission(id: String): Resource<DiscountSubmission>
    {
        try
        {
            val response = discountsApi.getSubmission(id, "permissions")

            if (!response.isSuccessful)
            {
                // A failed response whose body yields no ApiError falls back to a generic
                // NETWORK_ERROR.
                return Resource.error(ApiResponse<DiscountSubmission>(null, response).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
            }

            val account = accountDao.getMyAccount()

            // Every fetched submission is stored first as not the caller's own.
            response.body()!!.mySubmission = false
            db.submissionDao().upsertSubmission(response.body()!!)

            // A second copy flagged as the caller's own is upserted when the sender's id equals
            // the account's active company. For example, with fromMember.id "c1" and activeCompany
            // "c1", both upserts run. If both the member and the account are missing, null equals
            // null and the copy is still written.
            if (response.body()!!.fromMember?.id == account?.activeCompany)
            {
                db.submissionDao().upsertSubmission(response.body()!!.copy().apply { mySubmission = true })
            }

            return Resource.success(response.body())
        } catch (t: Throwable)
        {
            return Resource.error(ApiResponse<DiscountSubmission>(t).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
        }
    }

    suspend fun refreshDiscount(discountId: String): Resource<Discount>
    {
        try
        {
            val response = discountsApi.getDiscount(discountId, "permissions")

            if (!response.isSuccessful)
            {
                // Unlike refreshSubmission, every unsuccessful status maps to NETWORK_ERROR
                // without reading the error body.
                return Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
            }

            val discount = Discount.fromDTO(response.body()!!)

            // The row is stored through insert, so getDiscount observers pick up the new copy.
            db.discountsDao().insert(discount)

            return Resource.success(discount)
        } catch (e: Exception)
        {
            // Only Exception is caught here, while refreshSubmission and createDiscount catch any
            // Throwable.
            return Resource.error(ApiResponse<Discount>(e).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
        }
    }

    // Maps the sort option to the database column used for ordering
    private fun sortColumn(sort: Discount.Sort): String
    {
        // The returned string is passed to the DAO's paged queries as their ordering column.
        // Because the when has no else branch, a new Sort value will not compile until it is
        // mapped here.
        return when (sort)
        {
            Discount.Sort.NEWEST -> "created_at"
            Discount.Sort.MEMBER -> "member_name"
        }
    }

    companion object
}

package com.ixretec.ixretec.repositories

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountDTO
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

/**
 * Fills the discounts table with a service's discounts, or its favorites, page by page in the
 * given order. A refresh clears only the slice its list shows (see DiscountDao).
 */
class DiscountSearchRemoteMediator(private val serviceId: String, private val discountsApi: DiscountsApi, database: IxretecDatabase, private val type: DiscountQuery.DiscountsType, private val sort: Discount.Sort) :
    PageBasedRemoteMediator<List<DiscountDTO>, Discount>(database, "discounts_${serviceId}_${type.value}")
{
    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<DiscountDTO>>
    {
        return discountsApi.getDiscounts(serviceId, page, pageSize, null, type.value, sort.toString(), "permissions")
    }

    override fun extractItems(items: List<DiscountDTO>): List<Discount> = items.map(Discount::fromDTO)

    override suspend fun saveItems(items: List<Discount>)
    {
        database.discountsDao().insertDiscounts(items)
    }

    override suspend fun clearLocalPages()
    {
        if (type == DiscountQuery.DiscountsType.FAVORITE) database.discountsDao().clearFavorites(serviceId) else database.discountsDao().deleteDiscounts(serviceId)
    }
}

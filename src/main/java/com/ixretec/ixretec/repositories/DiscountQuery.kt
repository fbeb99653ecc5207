package com.ixretec.ixretec.repositories

import com.ixretec.ixretec.api.model.Discount

/**
 * A search in a service's discounts: text null or empty lists them all. As a data class, equal
 * queries compare equal.
 */
data class DiscountQuery(val serviceId: String, val text: String?, val sort: Discount.Sort)
{
    /**
     * value is what the API's type parameter takes.
     */
    enum class DiscountsType(val value: String)
    {
        ALL("all"),
        FAVORITE("favorites"),
    }
}

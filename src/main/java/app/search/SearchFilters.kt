package app.search

import com.ixretec.ixretec.api.model.BanType

/**
 * The filters of the store-ban list: the ban types to show. No type chosen means no filter.
 */
data class SearchFilters(val banTypes: List<BanType> = emptyList()) {
    fun isActive(): Boolean = banTypes.isNotEmpty()

    /** The number of active filters (the ban types chosen). */
    fun count(): Int = banTypes.size
}

/*
 * Equality key for a search within one service, combining a service id with an optional text query
 * and optional filters.
 */
package app.repository

import app.search.SearchFilters

class ServiceSearchQuery (
        val serviceId: String,
        val textQuery: String?,
        val filters: SearchFilters?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceSearchQuery) return false

        if (serviceId != other.serviceId) return false
        if (textQuery != other.textQuery) return false
        if (filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceId.hashCode()
        // A null textQuery or null filters contributes 0 to the hash. equals still tells a null
        // field apart from a non-null one whose hash is 0.
        result = 31 * result + (textQuery?.hashCode() ?: 0)
        result = 31 * result + (filters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BanQuery(serviceId=$serviceId, textQuery=$textQuery, filters=$filters)"
    }
}

package com.ixretec.ixretec.api.model

/**
 * A company found by a member search in communityId; indexInResponse keeps the server's order.
 */
data class CompanySearchResult(
    val score: Float,
    val indexInResponse: Int,
    val communityId: String,
    val company: Company,
)

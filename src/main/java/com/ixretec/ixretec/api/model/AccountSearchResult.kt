package com.ixretec.ixretec.api.model

/**
 * An account found by a member search in communityId; indexInResponse keeps the server's order.
 */
data class AccountSearchResult(
    val score: Float,
    val indexInResponse: Int,
    val communityId: String,
    val account: Account,
)

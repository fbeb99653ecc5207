package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity

/**
 * An account found by a member search in communityId; indexInResponse keeps the server's order.
 */
@Entity(tableName = "search_accounts", primaryKeys = ["id", "communityId"])
data class AccountSearchResult(
    val score: Float,
    val indexInResponse: Int,
    val communityId: String,
    @Embedded val account: Account,
)

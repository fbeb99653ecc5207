package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity

/**
 * A company found by a member search in communityId; indexInResponse keeps the server's order.
 */
@Entity(tableName = "search_companies", primaryKeys = ["id", "communityId"])
data class CompanySearchResult(
    val score: Float,
    val indexInResponse: Int,
    val communityId: String,
    @Embedded val company: Company,
)

package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A group of members (companies and accounts) of a community, used as the target of a message
 * and as a favourite list. count is the number of companies, accountCount of accounts.
 */
@Entity(tableName = "quicklists")
data class QuickList(
    @PrimaryKey val id: String,
    val communityId: String,
    val name: String,
    val description: String?,
    val isPrivate: Boolean,
    val count: Int,
    val accountCount: Int,
    @Embedded(prefix = "counts_") val entityCounts: EntityCounts?,
    val isFavorite: Boolean,
    val image: File?,
    val companies: List<Company>,
    val accounts: List<AccountsForCompanies>,
)

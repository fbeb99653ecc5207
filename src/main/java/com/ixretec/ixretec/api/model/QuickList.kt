package com.ixretec.ixretec.api.model

/**
 * A group of members (companies and accounts) of a community, used as the target of a message
 * and as a favourite list. count is the number of companies, accountCount of accounts.
 */
data class QuickList(
    val id: String,
    val communityId: String,
    val name: String,
    val description: String?,
    val isPrivate: Boolean,
    val count: Int,
    val accountCount: Int,
    val entityCounts: EntityCounts?,
    val isFavorite: Boolean,
    val image: File?,
    val companies: List<Company>,
    val accounts: List<AccountsForCompanies>,
)

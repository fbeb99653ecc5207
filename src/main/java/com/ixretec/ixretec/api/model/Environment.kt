package com.ixretec.ixretec.api.model

/**
 * One membership of the account: the company it acts for in a community. isActive marks the
 * environment the app currently shows.
 */
data class Environment(
    val id: String,
    val communityId: String,
    val companyId: String,
    val community: CommunityEntity?,
    val company: FullCompany,
    val isActive: Boolean,
)

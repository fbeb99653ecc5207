package com.ixretec.ixretec.api.model

/**
 * An account as a member of the company companyId, as the members directory stores it.
 */
data class MemberAccount(
    val id: String,
    val companyId: String,
    val name: String,
    val email: String?,
    val contact: Contact?,
    val function: String?,
    val functions: List<CompanyFunction>?,
    val image: File?,
    val companies: List<Company>,
    val communities: List<CommunityEntity>,
    val roles: List<CompanyRoles>?,
    val permissions: List<String>?,
)

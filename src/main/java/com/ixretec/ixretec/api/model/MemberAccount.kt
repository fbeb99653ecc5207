package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity

/**
 * An account as a member of the company companyId, as the members directory stores it.
 */
@Entity(tableName = "member_accounts", primaryKeys = ["id", "companyId"])
data class MemberAccount(
    val id: String,
    val companyId: String,
    val name: String,
    val email: String?,
    @Embedded(prefix = "c_") val contact: Contact?,
    val function: String?,
    val functions: List<CompanyFunction>?,
    val image: File?,
    val companies: List<Company>,
    val communities: List<CommunityEntity>,
    val roles: List<CompanyRoles>?,
    val permissions: List<String>?,
)

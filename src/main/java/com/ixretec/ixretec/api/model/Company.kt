package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.ixretec.ixretec.api.utils.ContentComparable
import java.time.OffsetDateTime

/**
 * A member company (or household, community) as the lists show it. group marks a company that
 * stands for a group of companies, dwelling a private household. sector, branche and retail are
 * its industry, sub-industry and retail type.
 */
open class Company : ContentComparable {
    var id: String = ""
    var name: String? = null
    var createdAt: OffsetDateTime? = null
    var companyType: CompanyTypeEnum? = null
    var entityType: EntityType? = null
    @ColumnInfo(name = "isGroup")
    var group: Boolean? = null
    @ColumnInfo(name = "isDwelling")
    var dwelling: Boolean? = null
    var logoResource: File? = null
    var logoResourceSquare: File? = null
    var appUsers: AppUsers? = null
    var covers: List<File>? = null
    var addressLine: String? = null
    var customFields: MutableList<CustomFieldEntry>? = null
    @Embedded
    var sector: Industry? = null
    @Embedded
    var branche: SubIndustry? = null
    @Embedded
    var retail: RetailType? = null

    /**
     * Stored by constant name. No caller names a constant, so none are known yet.
     */
    override fun areIdsEqual(other: ContentComparable): Boolean = other is Company && other.id == id

    // A company shows its name and logo in lists.
    override fun areContentsEqual(other: ContentComparable): Boolean =
        other is Company && other.id == id && other.name == name && other.logoResourceSquare?.id == logoResourceSquare?.id

    enum class CompanyTypeEnum
}

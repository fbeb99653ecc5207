package com.ixretec.ixretec.adapter

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.File

/**
 * One row of a list of profiles: an account, a company or a household, with the title and
 * subtitle it shows and its image. companyId is the company an account acts for; the selection
 * flags are the list's own.
 */
data class ProfileListItem(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val image: File? = null,
    val type: TYPE,
    val companyId: String? = null,
    val subtitleCreator: (() -> String?)? = null,
    val isSelected: Boolean = false,
    val isSelectable: Boolean = true,
) {
    /** The selection as a member picker's checkbox shows it: checked when selected, enabled when selectable. */
    val isChecked: Boolean
        get() = isSelected
    val canUnCheck: Boolean
        get() = isSelectable

    enum class TYPE { ACCOUNT, COMPANY, HOUSEHOLD }

    val profileType: TYPE
        get() = type

    companion object {
        /**
         * An account acting for company: the company is its subtitle.
         */
        fun create(account: Account, company: Company): ProfileListItem = fromAccount(account, company)

        fun fromAccount(account: Account, company: Company?): ProfileListItem =
            ProfileListItem(account.id, account.name, company?.name, account.image, TYPE.ACCOUNT, company?.id)

        /**
         * A household is shown as one; every other entity type as a company.
         */
        fun fromCompany(company: Company): ProfileListItem = ProfileListItem(
            company.id,
            company.name,
            company.addressLine,
            company.logoResource,
            if (company.entityType == EntityType.HOUSEHOLD) TYPE.HOUSEHOLD else TYPE.COMPANY,
            company.id
        )

        fun fromAccountSearchResult(result: AccountSearchResult): ProfileListItem = fromAccount(result.account, null)

        fun fromCompanySearchResult(result: CompanySearchResult): ProfileListItem = fromCompany(result.company)
    }
}

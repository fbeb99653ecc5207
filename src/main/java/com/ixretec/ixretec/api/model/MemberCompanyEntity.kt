/*
 * Turns a FullCompany into a members-directory row and adds the id of its chain.
 */
package com.ixretec.ixretec.api.model

import androidx.room.Entity

/**
 * A company of the members directory as stored, with the id of the chain it belongs to.
 */
@Entity(tableName = "memberCompanies", primaryKeys = ["id"])
class MemberCompanyEntity() : FullCompany() {
    /**
     * The copying constructor leaves it null until assigned.
     */
    var chainId: String? = null

    /**
     * Copies every Company and FullCompany property by reference, so lists such as customFields
     * stay shared with company; a property added to either class must be added here too.
     */
    constructor(company: FullCompany) : this() {
        id = company.id
        name = company.name
        createdAt = company.createdAt
        companyType = company.companyType
        entityType = company.entityType
        group = company.group
        dwelling = company.dwelling
        logoResource = company.logoResource
        logoResourceSquare = company.logoResourceSquare
        appUsers = company.appUsers
        covers = company.covers
        addressLine = company.addressLine
        customFields = company.customFields
        sector = company.sector
        branche = company.branche
        retail = company.retail
        about = company.about
        contact = company.contact
        address = company.address
        permissions = company.permissions
    }
}

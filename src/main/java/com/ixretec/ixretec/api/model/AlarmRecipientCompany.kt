package com.ixretec.ixretec.api.model

/**
 * A company that receives the alarm: chosen by the user (personal) or by the community (default).
 * appUsersCount is the number of its people with the app.
 */
class AlarmRecipientCompany() : FullCompany() {
    @get:JvmName("isPersonal")
    var personal: Boolean = false

    @get:JvmName("isDefault")
    var default: Boolean = false
    var appUsersCount: Int = 0

    constructor(company: Company) : this() {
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
        if (company is FullCompany) {
            about = company.about
            contact = company.contact
            address = company.address
            permissions = company.permissions
        }
    }
}

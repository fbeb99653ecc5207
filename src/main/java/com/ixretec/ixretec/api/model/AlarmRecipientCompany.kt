package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A company that receives the alarm: chosen by the user (personal) or by the community (default).
 * appUsersCount is the number of its people with the app. A company can stand twice, as a personal
 * and as a default recipient (the DAO deletes "every row carrying this id"), so the flags are part
 * of the key and one row does not take the other's place.
 */
@Entity(tableName = "alarm_recipients", primaryKeys = ["id", "isPersonal", "isDefault"])
class AlarmRecipientCompany() : FullCompany() {
    @get:JvmName("isPersonal")
    @ColumnInfo(name = "isPersonal")
    var personal: Boolean = false

    @ColumnInfo(name = "isDefault")
    var defaultFlag: Boolean = false

    // The stored flag under the name callers set; a field named default can't be seen from Java.
    @get:JvmName("isDefault")
    var default: Boolean
        get() = defaultFlag
        set(value) { defaultFlag = value }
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
        appUsersCount = company.appUsers?.count ?: 0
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

package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A store ban: person is banned from bannedAtCompany (or, for collective bans, from the whole
 * community) from date until endDate. company and account reported it. banTypeLabel and
 * categoryLabel are the server's display texts of banType and category.
 */
@Entity(tableName = "storebans")
data class Storeban(
    @PrimaryKey val id: String,
    val createdAt: Date,
    val lastEdit: Date?,
    val lastActivity: Date?,
    val communityId: String?,
    val serviceId: String?,
    val content: String?,
    val company: Company,
    val account: Account,
    val bannedAtCompany: Company,
    val attachments: List<File>?,
    val date: Date,
    val endDate: Date,
    val banType: BanType?,
    val banTypeLabel: String?,
    val category: String?,
    val categoryLabel: String?,
    @Embedded(prefix = "person_") val person: BannedPerson,
)

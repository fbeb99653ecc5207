package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A notification of the account. contentKey says what it is about (a turnover report, a booking,
 * a store ban, a request, ...); messageId is the id of that item, if any; title is the text it shows.
 */
@Entity(tableName = "notifications")
data class Notification(
    @PrimaryKey var id: String,
    @ColumnInfo(name = "createdOn") var createdAt: Date,
    val contentKey: String,
    val messageId: String?,
    val unread: Boolean,
    val title: String? = null,
)

package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A footfall report of the service serviceId, as stored.
 */
@Entity(tableName = "footfall_reports")
data class FootfallReport(
    @PrimaryKey val id: String,
    val title: String?,
    val description: String?,
    @ColumnInfo(name = "date") val createdAt: Date?,
    val communityId: String,
    val serviceId: String,
)

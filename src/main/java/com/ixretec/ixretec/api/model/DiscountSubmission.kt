package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixretec.ixretec.api.utils.ContentComparable
import java.time.OffsetDateTime

/**
 * A discount a member submitted for review. transitions are the status changes the current
 * account may make; mySubmission marks the current company's submissions and is set locally.
 */
@Entity(tableName = "discount_submission")
data class DiscountSubmission(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "service_id") val serviceId: String,
    val title: String,
    val description: String,
    val terms: String?,
    val createdAt: OffsetDateTime,
    val expirationDate: OffsetDateTime?,
    val fromMember: Company?,
    val status: WorkflowStatus?,
    val permissions: List<String>,
    val transitions: List<WorkflowTransition>,
    @ColumnInfo(name = "mine") var mySubmission: Boolean = false,
) : ContentComparable {
    override fun areIdsEqual(other: ContentComparable): Boolean = other is DiscountSubmission && other.id == id

    override fun areContentsEqual(other: ContentComparable): Boolean = other == this
}

package com.ixretec.ixretec.api.model

import android.os.Bundle
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixretec.ixretec.R

import java.util.Date

/**
 * A reply to a message, issue, submission or to another reply. ownerId is the id of what it
 * replies to; it is set locally when replies are stored. A system reply (replyType "system") is
 * written by the platform, for example for a status change, and shows icon instead of an author.
 */
@Entity(tableName = "replies")
data class Reply(
    @PrimaryKey val id: String,
    val createdAt: Date,
    val content: String,
    val company: Company,
    val account: Account,
    var ownerId: String?,
    val icon: String?,
    val event: String?,
    val hasReplied: Boolean?,
    val replyCount: Int?,
    val interestCount: Int?,
    val isInterested: Boolean?,
    val isInternal: Boolean?,
    val replyType: String?,
    val permissions: List<String>,
    val labels: List<String>,
) {
    val isSystemReply: Boolean
        get() = replyType == "system"

    /** The icon a system reply shows (one for every icon for now). */
    val iconRes: Int
        get() = R.drawable.ic_default

    fun areIdsEqual(other: Reply): Boolean = other.id == id

    fun areContentsEqual(other: Reply): Boolean = other == this

    /**
     * When other differs from this reply only in its like state, a Bundle with other's "liked"
     * flag and "likeCount", so that only the like button is redrawn. Null otherwise, which
     * redraws the whole reply.
     */
    fun getChangePayload(other: Reply): Any? {
        if (copy(isInterested = other.isInterested, interestCount = other.interestCount) != other) {
            return null
        }
        val payload = Bundle()
        payload.putBoolean(CHANGED_LIKED, other.isInterested == true)
        payload.putInt(CHANGED_LIKE_COUNT, other.interestCount ?: 0)
        return payload
    }

    companion object {
        const val CHANGED_LIKED = "liked"
        const val CHANGED_LIKE_COUNT = "likeCount"
    }
}

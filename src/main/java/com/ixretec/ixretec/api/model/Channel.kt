package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.Ignore

/**
 * A channel of a community's journal. selected marks the channel the journal shows; it is set
 * locally. scheduledCount is the number of its messages scheduled for later. Stored by id and
 * community, with the selected flag and the pinned message as columns.
 */
@Entity(tableName = "channels", primaryKeys = ["id", "communityId"])
data class Channel(
    val id: String,
    val communityId: String,
    val type: String?,
    val scheduledCount: Int?,
    val repliesDisabled: Boolean?,
    val isFollowing: Boolean?,
) {
    var selected: Boolean = false
    var name: String? = null
    /** The message types one can write in the channel (the new message form's second page). */
    @Ignore
    var messageTypes: List<MsgTypeEnum>? = null
    var pinnedMessage: Message? = null
}

package com.ixretec.ixretec.api.model

/**
 * A channel of a community's journal. selected marks the channel the journal shows; it is set
 * locally. scheduledCount is the number of its messages scheduled for later.
 */
data class Channel(
    val id: String,
    val communityId: String,
    val type: String?,
    val scheduledCount: Int?,
    val repliesDisabled: Boolean?,
    val isFollowing: Boolean?,
) {
    var selected: Boolean = false
}

package com.ixretec.ixretec.api.model

/**
 * An alarm chat as the list of alarms shows it.
 */
data class ChatChannelListItem(
    val id: String,
)

package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo

/**
 * An alarm chat as the list of alarms shows it.
 */
data class ChatChannelListItem(
    @ColumnInfo(name = "chat_id") val id: String,
    val name: String,
)

package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An alarm chat: account raised the alarm, participants take part, onMyWay are the accounts that
 * said they are coming. A closed alarm takes no new messages.
 */
@Entity(tableName = "chats")
data class ChatChannel(
    @PrimaryKey @ColumnInfo(name = "chat_id") val id: String,
    val name: String,
    val type: ChannelType?,
    val account: Account,
    val participants: List<Account>,
    val isClosed: Boolean,
    @ColumnInfo(name = "on_my_way") val onMyWay: List<Account>,
) {
    /**
     * Stored as JSON. No caller names a constant, so none are known yet.
     */
    enum class ChannelType
}

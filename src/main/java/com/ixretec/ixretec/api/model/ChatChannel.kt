package com.ixretec.ixretec.api.model

/**
 * An alarm chat: account raised the alarm, participants take part, onMyWay are the accounts that
 * said they are coming. A closed alarm takes no new messages.
 */
data class ChatChannel(
    val id: String,
    val name: String,
    val type: ChannelType?,
    val account: Account,
    val participants: List<Account>,
    val isClosed: Boolean,
    val onMyWay: List<Account>,
) {
    /**
     * Stored as JSON. No caller names a constant, so none are known yet.
     */
    enum class ChannelType
}

/*
 * Derives a member's role and a channel's type from Stream models, and exposes the unread count as
 * a flow. Chat type comes from the chat_type extra data, and anything other than dm or group,
 * including a missing value, becomes community management. The unread flow follows the global
 * total only while connected and drops repeated values.
 */
package com.ixretec.ixretec.ui.chat

import com.ixretec.ixretec.api.model.ChannelRole
import com.ixretec.ixretec.api.model.ChatType
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.state.extensions.globalState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Extracts chat role of a channel for the member
 */
fun Member.getChatRole(channel: Channel) = when {
    // The creator check runs first, so a creator who is also a moderator is reported as OWNER.
    channel.createdBy.id == user.id -> ChatRole.OWNER
    channelRole == ChannelRole.CHANNEL_MODERATOR.value -> ChatRole.ADMIN
    else -> ChatRole.USER
}

/**
 * Extracts chat type of the channel
 */
fun Channel.getChatType() = when (extraData["chat_type"]) {
    "dm" -> ChatType.DM
    "group" -> ChatType.GROUP
    else -> ChatType.COMMUNITY_MANAGEMENT
}

/**
 * Emits the count from the client's state while connected, otherwise 0
 */
fun ChatClient.unreadCountFlow() = (
    clientState
        .connectionState
        .flatMapLatest { state ->
            when (state) {
                is ConnectionState.Connected -> globalState
                    .totalUnreadCount
                else -> flowOf(0)
            }
        }
).distinctUntilChanged()

/**
 * An owner is never reported as admin, because getChatRole returns OWNER before it checks the
 * moderator role.
 */
fun Member.isAdmin(channel: Channel) = getChatRole(channel) == ChatRole.ADMIN
fun Member.isOwner(channel: Channel) = getChatRole(channel) == ChatRole.OWNER

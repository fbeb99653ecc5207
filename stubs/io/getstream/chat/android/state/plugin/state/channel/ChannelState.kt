// Stand-in for the Stream Chat SDK's ChannelState (io.getstream:stream-chat-android-state, not served here): one
// channel of the stand-in ChatClient as flows, following what the client last loaded.
package io.getstream.chat.android.state.plugin.state.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChannelState internal constructor(client: ChatClient, val cid: String, scope: CoroutineScope) {
    // A channel that is gone (deleted, left) keeps its last state.
    private val channel: StateFlow<Channel> = client.channels.map { it[cid] }.filterNotNull()
        .stateIn(scope, SharingStarted.Eagerly, client.channels.value[cid] ?: Channel())

    val channelData: StateFlow<ChannelData> = channel.map { ChannelData(it) }.stateIn(scope, SharingStarted.Eagerly, ChannelData(channel.value))
    val membersCount: StateFlow<Int> = channel.map { it.memberCount }.stateIn(scope, SharingStarted.Eagerly, channel.value.memberCount)
    val members: StateFlow<List<Member>> = channel.map { it.members }.stateIn(scope, SharingStarted.Eagerly, channel.value.members)
    val messages: StateFlow<List<Message>> = channel.map { it.messages }.stateIn(scope, SharingStarted.Eagerly, channel.value.messages)

    fun toChannel(): Channel = channel.value
}

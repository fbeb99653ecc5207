// Stand-in for the Stream Chat SDK's ChatClient state extensions (io.getstream:stream-chat-android-state, not
// served here): the client's global state, and the state of a watched channel.
package io.getstream.chat.android.state.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.state.plugin.state.channel.ChannelState
import io.getstream.chat.android.state.plugin.state.global.GlobalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

val ChatClient.globalState: GlobalState
    get() = globalStateImpl

/**
 * The channel's state: at once when the client holds the channel, else null until the service has
 * answered it. While the scope lives the channels are
 * loaded again each second, in place of the events the service would push (a change another user or the
 * app's backend made). The stand-in keeps every message; messageLimit is not used.
 */
fun ChatClient.watchChannelAsState(cid: String, messageLimit: Int, coroutineScope: CoroutineScope): StateFlow<ChannelState?> {
    val state = MutableStateFlow(if (channels.value.containsKey(cid)) ChannelState(this, cid, coroutineScope) else null)
    coroutineScope.launch {
        while (isActive) {
            sync()
            if (state.value == null && channels.value.containsKey(cid)) state.value = ChannelState(this@watchChannelAsState, cid, coroutineScope)
            delay(1000)
        }
    }
    return state
}

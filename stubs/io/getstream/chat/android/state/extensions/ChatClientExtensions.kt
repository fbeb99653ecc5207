// Stand-in for the Stream Chat SDK's ChatClient state extensions (io.getstream:stream-chat-android-state, not
// served here): the client's global state.
package io.getstream.chat.android.state.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.state.plugin.state.global.GlobalState

val ChatClient.globalState: GlobalState
    get() = globalStateImpl

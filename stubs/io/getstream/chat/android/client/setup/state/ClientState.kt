// Stand-in for the Stream Chat SDK's ClientState (io.getstream:stream-chat-android-client, not served here): the
// connection state of the ChatClient as a flow.
package io.getstream.chat.android.client.setup.state

import io.getstream.chat.android.models.ConnectionState
import kotlinx.coroutines.flow.StateFlow

interface ClientState {
    val connectionState: StateFlow<ConnectionState>
}

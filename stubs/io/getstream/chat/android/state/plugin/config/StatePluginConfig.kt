// Stand-in for the Stream Chat SDK's state plugin settings (io.getstream:stream-chat-android-state).
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean,
    val userPresence: Boolean,
)

// Stand-in for the Stream Chat SDK's state plugin (io.getstream:stream-chat-android-state): the stand-in client
// keeps its state (globalState, clientState) itself, so the plugin holds only what it is built with.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(
    private val config: StatePluginConfig,
    private val appContext: Context,
) : PluginFactory

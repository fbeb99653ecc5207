// Stand-in for the Stream Chat SDK's offline plugin (io.getstream:stream-chat-android-offline): the stand-in client
// keeps no database, so the plugin holds only what it is built with.
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

class StreamOfflinePluginFactory(private val appContext: Context) : PluginFactory

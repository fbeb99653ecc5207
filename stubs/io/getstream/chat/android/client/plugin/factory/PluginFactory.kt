// Stand-in for the Stream Chat SDK's plugin factory type (io.getstream:stream-chat-android-client): the stand-in
// client keeps its state in memory itself, so the plugins it is given add nothing.
package io.getstream.chat.android.client.plugin.factory

interface PluginFactory

// Stand-in for the Stream Chat SDK's log level (io.getstream:stream-chat-android-client): the stand-in client logs
// nothing, whatever the level.
package io.getstream.chat.android.client.logger

enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }

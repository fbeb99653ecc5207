// Stand-in for the Stream Chat SDK's attachment upload network setting (io.getstream:stream-chat-android-core).
package io.getstream.chat.android.models

enum class UploadAttachmentsNetworkType { CONNECTED, UNMETERED, NOT_ROAMING }

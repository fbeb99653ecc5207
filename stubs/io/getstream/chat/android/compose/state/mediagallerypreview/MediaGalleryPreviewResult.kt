// Stand-in for the Stream Chat SDK's media gallery result (io.getstream:stream-chat-android-compose, not served
// here): what the user chose on a message's media preview, quote it or show it in the chat.
package io.getstream.chat.android.compose.state.mediagallerypreview

enum class MediaGalleryPreviewResultType { QUOTE, SHOW_IN_CHAT }

data class MediaGalleryPreviewResult(
    val messageId: String,
    val parentMessageId: String?,
    val resultType: MediaGalleryPreviewResultType,
)

package preview

/** What the user chose on a message's media preview (the chat SDK's result under its older name). */
typealias ImagePreviewResult = io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

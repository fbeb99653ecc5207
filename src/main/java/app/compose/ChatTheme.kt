package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.compose.ui.theme.ChatTheme as StreamChatTheme

/** The chat theme's values that the composer reads, from the chat SDK's ChatTheme. */
object ChatTheme {
    class Colors(val iconTint: Color, val disabledIconTint: Color)

    /** Draws the attachments it takes (predicate) in the composer, each removable. */
    class AttachmentFactory(
        val predicate: (List<Attachment>) -> Boolean,
        val content: @Composable (Modifier, List<Attachment>, (Attachment) -> Unit) -> Unit,
    )

    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(StreamChatTheme.colors.textLowEmphasis, StreamChatTheme.colors.disabled)

    val attachmentFactories: List<AttachmentFactory> = listOf(
        AttachmentFactory({ it.isNotEmpty() }) { modifier, attachments, onRemoved -> AttachmentChips(modifier, attachments, onRemoved) },
    )
}

/*
 * Provides Compose pieces for chat messages: a surface that wraps the content, the body of a
 * message, and two fixed footer texts. AttachmentContentRenderer stacks the quoted message, one
 * line per attachment, either the text or a deleted notice, and a row of reaction chips. Whether a
 * message is deleted is asked of PendingUtil, and the answer decides both the text line and
 * whether reactions appear. Taps on a quote go to the given callback, and taps on an attachment
 * start a view intent for its asset URL.
 */
package components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import helpers.PendingUtil
import io.getstream.chat.android.compose.ui.components.reactionTypes
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import preview.ImagePreviewResult

/** A message's bubble: its colour, shape and border around the content. */
@Composable
fun MessageBubble(
    color: Color,
    shape: Shape,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // Appearance comes entirely from the arguments; a null border draws none.
    Surface(modifier = modifier, color = color, shape = shape, border = border) { content() }
}

/**
 * A message's content: the message it quotes (a tap goes to it), its attachments by name (a tap opens one), its text
 * (or that it was deleted), and its reactions with their counts.
 */
@Composable
fun AttachmentContentRenderer(
    message: Message,
    user: User,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
    onImagePreviewResult: (ImagePreviewResult) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Shown only when the message replies to another, and cut to two lines. A tap passes the
        // quoted message, not this one.
        message.replyTo?.let { quoted ->
            Text(
                quoted.text,
                modifier = Modifier
                    .border(1.dp, ChatTheme.colors.borders)
                    .clickable { onQuotedMessageClick(quoted) }
                    .padding(6.dp),
                style = MaterialTheme.typography.body2,
                color = ChatTheme.colors.textLowEmphasis,
                maxLines = 2,
            )
        }
        // The context is read once during composition because the click lambdas below are not
        // composable and cannot read LocalContext themselves.
        val context = LocalContext.current
        // The label falls back from title to name to an empty string, so an attachment with
        // neither still gets a line with just the clip.
        message.attachments.forEach { attachment ->
            // A tap opens the file where the chat service keeps it.
            Text(
                "📎 " + (attachment.title ?: attachment.name ?: ""),
                modifier = Modifier.clickable(enabled = !attachment.assetUrl.isNullOrEmpty()) {
                    // This runs only when the click is enabled, which requires a non-empty
                    // assetUrl, so Uri.parse is not given null here.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.assetUrl)))
                },
                style = MaterialTheme.typography.body2,
            )
        }
        // The deleted check comes first, so a deleted message shows the notice even if it still
        // carries text. A message that is not deleted and has empty text shows no text line at
        // all.
        if (PendingUtil.isDeleted(message)) {
            Text("Message deleted", style = MaterialTheme.typography.body1.copy(fontStyle = FontStyle.Italic), color = ChatTheme.colors.textLowEmphasis)
        } else if (message.text.isNotEmpty()) {
            Text(ChatTheme.messageTextFormatter.format(message, user))
        }
        // Reactions are hidden for deleted messages even when counts remain.
        if (message.reactionCounts.isNotEmpty() && !PendingUtil.isDeleted(message)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One chip per reaction type. For example, a type "like" with count 2 shows the
                // reactionTypes entry for "like" (or "like" itself if that entry is absent)
                // followed by " 2", and is read out as "like 2".
                message.reactionCounts.forEach { (type, count) ->
                    val description = "$type $count"
                    Text(
                        (reactionTypes[type] ?: type) + " " + count,
                        modifier = Modifier.background(ChatTheme.colors.appBackground).padding(horizontal = 4.dp).semantics { contentDescription = description },
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/** The footer of a message still being sent. */
@Composable
fun MessageFooterPending(message: Message, modifier: Modifier = Modifier) {
    // Shows the same ellipsis whatever the message.
    Text("…", modifier = modifier, style = MaterialTheme.typography.caption)
}

/** The footer of a deleted message only its sender still sees. */
@Composable
fun MessageFooterVisible(message: Message) {
    // A fixed text; which messages get it is decided by the caller.
    Text("Only visible to you", style = MaterialTheme.typography.caption, color = ChatTheme.colors.textLowEmphasis)
}

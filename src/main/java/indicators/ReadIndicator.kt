/*
 * Marks a chat message as read or sent with tick characters in the chat theme's accent colour.
 */
package indicators

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** Two ticks once someone has read the message, one before. */
@Composable
fun ReadIndicator(message: Message, readBy: List<User>, modifier: Modifier = Modifier) {
    // One reader or many give the same two ticks; an empty readBy list gives one.
    Text(if (readBy.isNotEmpty()) "✓✓" else "✓", modifier = modifier, style = MaterialTheme.typography.caption, color = ChatTheme.colors.primaryAccent)
}

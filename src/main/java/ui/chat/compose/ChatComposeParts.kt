package ui.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User

/** The settings of a conversation's message list. */
class MessageListConfig {
    companion object {
        fun create() = MessageListConfig()
    }
}

/** The user's initials in a circle of the colour of the user's name. */
@Composable
fun UserAvatar(user: User) {
    Box(
        modifier = Modifier.size(32.dp).background(UserAvatarColor(user.name), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            user.name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() },
            color = Color.White,
            style = MaterialTheme.typography.caption,
        )
    }
}

private val avatarColors = listOf(Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFE53935), Color(0xFF8E24AA), Color(0xFFFB8C00), Color(0xFF00897B))

/** One colour of a few for each name, always the same for a name. */
fun UserAvatarColor(name: String): Color = avatarColors[Math.floorMod(name.hashCode(), avatarColors.size)]

/** The cursor goes to the end when the text was set from outside (a mention, an edit) with the cursor at its start. */
fun shouldMoveCursorToEnd(value: TextFieldValue): Boolean = value.selection.collapsed && value.selection.start == 0

/** The conversation's per-message helpers: sending state, the sender's avatar and name colour. */
object ApiModule {
    fun isUploading(message: Message) = message.syncStatus == SyncStatus.IN_PROGRESS

    @Composable
    fun Avatar(user: User) = UserAvatar(user)

    fun nameColor(name: String): Color = UserAvatarColor(name)
}

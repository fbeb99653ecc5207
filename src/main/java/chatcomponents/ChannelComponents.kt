/*
 * Draws the parts of a chat channel row and the empty chat list, all from a Stream Channel and the
 * current User. ChannelAvatar and ChannelDetails draw the leading side and ChannelTrailingContent
 * the trailing side, where unread messages are counted from the channel's loaded messages and the
 * user's read state rather than taken from a stored count. EmptyChannels hands its button press to
 * the caller's onNewChat and keeps no state.
 */
package chatcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import java.text.DateFormat

/**
 * A channel's avatar: the initials of its title in a circle; a group or community-management chat
 * is described with its member count.
 */
@Composable
fun ChannelAvatar(chatType: String, image: String?, title: String, memberCount: Int) {
    // Takes the first letter of each of the first two non-blank words, uppercased. For example,
    // "team  alpha beta" splits into "team", "", "alpha", "beta", drops the empty word and gives
    // "TA". A blank title gives an empty circle.
    val initials = title.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    // Only the "dm" chat type is read out by its title. Every other type is read out as its member
    // count through the plural resource, for example "3 members" for memberCount 3.
    val description = if (chatType == "dm") title else pluralStringResource(R.plurals.members, memberCount, memberCount)
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(ChatTheme.colors.primaryAccent, CircleShape)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Text(initials, color = Color.White, style = MaterialTheme.typography.subtitle2)
    }
}

/** The channel's title and its last message. */
@Composable
fun RowScope.ChannelDetails(channel: Channel, currentUser: User?) {
    // Deleted messages are skipped, so the preview is the newest message still shown. With none,
    // only the title line is drawn.
    val last = channel.messages.lastOrNull { it.deletedAt == null }
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            ChatTheme.channelNameFormatter.formatChannelName(channel, currentUser),
            style = ChatTheme.typography.bodyBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (last != null) {
            Text(
                last.text,
                style = ChatTheme.typography.body,
                color = ChatTheme.colors.textLowEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** The time of the channel's last message, its unread count for the user, and whether it is muted. */
@Composable
fun ChannelTrailingContent(channel: Channel, currentUser: User?, isMuted: Boolean) {
    // This is the moment the current user last read the channel. It is null when the channel has
    // no read entry for that user, or when there is no current user.
    val lastRead = channel.read.firstOrNull { it.user.id == currentUser?.id }?.lastRead
    // A message counts as unread when it is not the user's own and not deleted, and the user has
    // no lastRead or the message is later than it. A message with no createdAt compares as null,
    // and null != false, so it counts as unread too.
    val unread = channel.messages.count { m ->
        m.user.id != currentUser?.id && m.deletedAt == null && (lastRead == null || m.createdAt?.after(lastRead) != false)
    }
    Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        channel.lastMessageAt?.let {
            // Only the date is shown, in the short style of the default locale, with no time of
            // day.
            Text(DateFormat.getDateInstance(DateFormat.SHORT).format(it), style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis)
        }
        if (unread > 0) {
            // The badge is read out as this sentence rather than as the bare number drawn inside
            // it.
            val description = stringResource(R.string.chat_unread_count, unread)
            Box(
                modifier = Modifier
                    .background(ChatTheme.colors.errorAccent, CircleShape)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .semantics { contentDescription = description },
            ) {
                Text(unread.toString(), color = Color.White, style = ChatTheme.typography.captionBold, fontWeight = FontWeight.Bold)
            }
        }
        if (isMuted) {
            Text(stringResource(R.string.chat_muted), style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis)
        }
    }
}

/** No chats yet: a line and a button that starts a new one. */
@Composable
fun EmptyChannels(onNewChat: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.chat_empty_title), style = MaterialTheme.typography.h6)
        Button(onClick = onNewChat, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.chat_new_conversation))
        }
    }
}

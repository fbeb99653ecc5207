/*
 * Renders the centre of a chat header as one row, and tapping it passes the channel to
 * onChannelClick. The avatar and title names both come from MessagingTheme.channelNameFormatter
 * for the channel and user. The chat type controls what is added: DM adds a leading avatar, GROUP
 * adds a member count line, COMMUNITY_MANAGEMENT adds an admin label, and other types show only
 * the title.
 */
package ui.chat.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.compose.imageThumbnail
import app.compose.placeholderThumbnail
import channels.otherUsers
import chattheme.MessagingTheme
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
fun MessageHeaderCenterContent(
    channel: Channel,
    chatType: ChatType,
    user: User?,
    onChannelClick: (Channel) -> Unit = {},
) {

    // Only the first of these users supplies the avatar picture. An empty list leaves member and
    // image null.
    val members = channel.otherUsers(user)
    val member = members.firstOrNull()

    val image = member?.image

    // fillMaxWidth then wrapContentWidth spans the header and centres the content-sized row inside
    // it. Setting indication to null removes the press ripple, and the remembered interaction
    // source survives recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onChannelClick(channel)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {

        if (chatType == ChatType.DM) {
            Box(
                modifier = Modifier
                    .padding(end = 12.dp),
            ) {

                // Null and empty URLs both use the placeholder, so imageThumbnail never gets a
                // blank image.
                if (image.isNullOrEmpty()) {
                    placeholderThumbnail(
                        type = Profile.ProfileThumbType.USER,
                        name = MessagingTheme.channelNameFormatter.formatName(channel, user),
                        size = Profile.Size.SMALL
                    )
                } else {
                    imageThumbnail(
                        type = Profile.ProfileThumbType.USER,
                        name = MessagingTheme.channelNameFormatter.formatName(channel, user),
                        imageUrl = image,
                        size = Profile.Size.SMALL
                    )
                }

            }

        }
        Column(
            modifier = Modifier.padding(end = 16.dp)
        ) {
            // The formatted name goes through HtmlTextUtil.fromHtml and then toString, so only its
            // plain string reaches Text. Long names are cut to one line with an ellipsis.
            Text(
                text = HtmlTextUtil.fromHtml(
                    MessagingTheme.channelNameFormatter.formatName(
                        channel,
                        user
                    )
                ).toString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (chatType == ChatType.GROUP) {
                // The count is passed twice: the first picks the plural form (for example 1 versus
                // 5), and the second fills in the number. It is channel.memberCount, not
                // members.size.
                val membersCount = channel.memberCount
                Text(
                    text = pluralStringResource(
                        R.plurals.members,
                        membersCount,
                        membersCount
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            } else if (chatType == ChatType.COMMUNITY_MANAGEMENT) {
                Text(
                    text = stringResource(R.string.admin_messages),
                    color = AppTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

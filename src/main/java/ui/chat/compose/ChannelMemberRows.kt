package ui.chat.compose

import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/** Every member of the list, each with the channel info's member menu (ChannelMembers without its cap). */
@Composable
fun channelMembers(
    chatMembers: List<Member>,
    selectedChannel: Channel,
    user: User?,
    onMemberClick: (String) -> Unit,
    onEditChannelRoleClick: (Member) -> Unit,
    onRemoveMemberClick: (String) -> Unit,
    onMemberLongClick: (Member) -> Unit,
) = ChannelMembers(
    members = chatMembers,
    channel = selectedChannel,
    user = user,
    onNavigateAccount = onMemberClick,
    onEditChannelRoleClick = onEditChannelRoleClick,
    onRemoveMemberClick = onRemoveMemberClick,
    onViewAllClick = {},
)

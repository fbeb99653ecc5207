/*
 * Renders the information screen for one chat channel. It shows a top bar, the channel name, the
 * member count, an add-member row, a member list, notice banners and channel action buttons.
 * ChannelInfoScreen builds the layout from the other composables in this file and passes its
 * callbacks down to them, so every choice the user makes leaves the screen only through a
 * callback. Most buttons and menu items depend on capability strings in the channel's
 * ownCapabilities. Menu and dialog visibility is kept in remembered local state, and a
 * confirmation dialog stands between the tap and the callback for member removal, muting, leaving
 * and deleting.
 */
package ui.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import app.compose.AppTheme as IxretecTheme
import app.compose.OutlinedButtonIxretec
import com.ixretec.ixretec.compose.HtmlText
import app.compose.Label
import com.ixretec.ixretec.compose.NoticeBanner
import com.ixretec.ixretec.compose.SIZE
import com.ixretec.ixretec.compose.SecondaryTextButton
import com.ixretec.ixretec.compose.TYPE
import com.ixretec.ixretec.compose.TextButtonIxretec
import com.ixretec.ixretec.ui.chat.IxretecChatTheme
import com.ixretec.ixretec.ui.chat.getChatType
import com.ixretec.ixretec.ui.chat.isAdmin
import com.ixretec.ixretec.ui.chat.isOwner
import com.ixretec.ixretec.util.formatHtml
import com.ixretec.ixretec.util.getHtmlString
import com.ixretec.ixretec.view.NoticeView
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/**
 * Top-level screen that works out which controls to show from the channel's type and its
 * ownCapabilities. It then lays out the scrolling body inside a Scaffold and hands each callback
 * to the child composable that raises it; the caller supplies isMuted and showNoticeBanner.
 */
@Composable
fun ChannelInfoScreen(
    selectedChannel: Channel,
    user: User?,
    onNavigateBack: () -> Unit,
    onNavigateIssueReporting: () -> Unit,
    onChannelOptionClick: (String) -> Unit,
    onViewAllClick: () -> Unit,
    showNoticeBanner: Boolean,
    isMuted: Boolean,
    onNavigateAccount: (String) -> Unit,
    onEditChannelRoleClick: (Member) -> Unit,
    onChannelEditClick: () -> Unit,
    onAddMemberClick: () -> Unit,
    onRemoveMemberClick: (String) -> Unit
) {
    val members = selectedChannel.members
    val chatType = selectedChannel.getChatType()
    // Opens the top bar overflow menu; it is local to this composition and starts closed each time
    // the screen enters composition.
    var showMenu by remember { mutableStateOf(false) }
    // The edit entry needs both the "update-channel" capability and a group chat; if either is
    // missing, the actions slot stays empty and no overflow icon is drawn.
    val showEditChannel = selectedChannel.ownCapabilities.contains("update-channel") && chatType.isGroupChat()

    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.chat_channel_info_title)) },
                windowInsets = AppBarDefaults.topAppBarWindowInsets,
                navigationIcon = {
                    IconButton(onClick = { onNavigateBack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (showEditChannel) {
                        IconButton(onClick = { showMenu = true }) {
                            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                        }
                        // Declared right after the icon in the same actions scope, so the menu
                        // opens next to it; expanded follows showMenu, and dismissing by tapping
                        // outside resets the flag.
                        DropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false }
                        ) {
                            // The menu is closed before onChannelEditClick runs, so it is already
                            // hidden if the callback navigates away and the user comes back.
                            DropdownMenuItem(
                                onClick = {
                                    showMenu = false
                                    onChannelEditClick()
                                }
                            ) {
                                Text(text = stringResource(id = R.string.chat_channel_info_edit))
                            }
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.surface
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // Only group chats show the channel name; other chat types go straight to the member
            // count.
            if (chatType.isGroupChat()) {
                IxretecChatTheme {
                    Text(text = selectedChannel.name)
                }
            }

            val membersCount = selectedChannel.memberCount
            val context = LocalContext.current
            // getQuantityString takes the count twice: the first picks the plural form, the second
            // fills the format argument, so 1 and 12 can use different wording.
            Text(
                text = context.resources.getQuantityString(R.plurals.members, membersCount, membersCount),
                color = IxretecTheme.colors.textSecondary,
                style = MaterialTheme.typography.overline,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.activity_horizontal_margin),
                    top = 16.dp,
                    end = dimensionResource(id = R.dimen.activity_horizontal_margin),
                    bottom = 8.dp
                )
            )

            // Showing the add row needs the "update-channel-members" capability, a group chat and
            // memberCount below 76, so 75 members still shows it and 76 hides it.
            if (selectedChannel.ownCapabilities.contains("update-channel-members") &&
                chatType.isGroupChat() && membersCount < 76
            ) {
                AddChatMembersButton(onAddMemberClick = onAddMemberClick)
            }

            // showAll = true caps this list at five rows; the full list is reached through
            // onViewAllClick.
            ChannelMembers(
                members = members,
                channel = selectedChannel,
                user = user,
                onNavigateAccount = onNavigateAccount,
                onEditChannelRoleClick = onEditChannelRoleClick,
                onRemoveMemberClick = onRemoveMemberClick,
                onViewAllClick = onViewAllClick,
                showAll = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin))
            ) {
                // The issue-reporting banner is optional and makes only its text clickable; the
                // spacer inside the branch keeps the gap only when the banner exists.
                if (showNoticeBanner) {
                    NoticeBanner(noticeColor = NoticeView.NoticeColor.WARNING) {
                        Text(
                            text = stringResource(id = R.string.chat_report_issue),
                            modifier = Modifier.clickable { onNavigateIssueReporting() }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // This second warning banner is shown unconditionally.
                NoticeBanner(noticeColor = NoticeView.NoticeColor.WARNING) {
                    Text(text = stringResource(id = R.string.chat_top_banner_info))
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Channel actions sit last, inside the padded column, so they share its horizontal
                // margins.
                ChannelOptions(isMuted = isMuted, selectedChannel = selectedChannel, onChannelOptionClick = onChannelOptionClick)
            }
        }
    }
}

/**
 * Full-width row that raises onAddMemberClick when tapped anywhere on it.
 */
@Composable
fun AddChatMembersButton(
    onAddMemberClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the touch area includes the padded margins
    // and not just the icon and text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAddMemberClick() }
            .padding(horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin), vertical = 10.dp)
    ) {
        // The icon is clipped to a circle and then filled with the primary colour; its content
        // description reuses the row's title string.
        Image(
            painter = painterResource(id = R.drawable.ixretec_ic_add_user),
            contentDescription = stringResource(id = R.string.system_title_new_group_chat),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary)
        )
        Text(
            text = stringResource(id = R.string.system_title_new_group_chat),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Normal),
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

/**
 * Lists channel members, one clickable row each, with a per-row dropdown and a removal dialog.
 * With the default showAll = false every member is listed and no "view all" button appears.
 */
@Composable
fun ChannelMembers(
    members: List<Member>,
    channel: Channel,
    user: User?,
    modifier: Modifier = Modifier,
    onNavigateAccount: (String) -> Unit,
    onEditChannelRoleClick: (Member) -> Unit,
    onRemoveMemberClick: (String) -> Unit,
    onViewAllClick: () -> Unit,
    showAll: Boolean = false,
) {
    // When showAll is set, only the first five members are listed and a "view all" button follows
    val membersLimit = if (showAll) 5 else members.size
    Column(modifier = modifier.fillMaxWidth()) {
        // take never fails on short lists: with three members and a limit of five, all three rows
        // are drawn.
        members.take(membersLimit).forEach {
            // These flags are remembered by their position in the loop, so each row's menu and
            // dialog state belongs to the row at that index.
            var isDropdownMenuVisible by remember { mutableStateOf(false) }
            var isDialogVisible by remember { mutableStateOf(false) }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Users with the "update-channel-members" capability get the action menu;
                        // everyone else goes straight to the tapped member's account.
                        if (channel.ownCapabilities.contains("update-channel-members")) {
                            isDropdownMenuVisible = true
                        } else {
                            onNavigateAccount(it.user.id)
                        }
                    }
                    .padding(horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin), vertical = 8.dp)
            ) {
                // ChannelMemberContent emits its avatar and column directly into this Row, which
                // places them side by side.
                ChannelMemberContent(member = it, channel = channel)
                // The menu reports back through setter lambdas that write this row's flags, so
                // opening the removal dialog from the menu only works through setDialogVisibility.
                ChannelMemberDropdownMenu(
                    isDropdownMenuVisible = isDropdownMenuVisible,
                    member = it,
                    channel = channel,
                    user = user,
                    onNavigateAccount = onNavigateAccount,
                    onEditChannelRoleClick = onEditChannelRoleClick,
                    setDropdownMenuVisibility = { value ->
                        isDropdownMenuVisible = value
                    },
                    setDialogVisibility = { value ->
                        isDialogVisible = value
                    }
                )
                // The dialog is composed only while the flag is set; cancelling, confirming or
                // dismissing it clears the flag through the passed lambda.
                if (isDialogVisible) {
                    ConfirmRemoveMemberDialog(
                        member = it,
                        isDialogVisible = { value ->
                            isDialogVisible = value
                        },
                        onRemoveMemberClick = onRemoveMemberClick
                    )
                }
            }
        }
        // The button depends on the real list size: with 8 members, five rows and the button
        // appear; with exactly 5, five rows appear and no button.
        if (showAll && members.size > 5) {

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedButtonIxretec(
                onClick = onViewAllClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin))
            ) {
                Text(text = stringResource(id = R.string.view_all_btn))
            }
        }
    }
}

/**
 * Draws one member's avatar, name and, for owners and admins, a role label. Owner is checked
 * first, so a member who is both is labelled only as owner.
 */
@Composable
fun ChannelMemberContent(
    member: Member,
    channel: Channel
) {
    val isOwner = member.isOwner(channel)
    val isAdmin = member.isAdmin(channel)
    val roleText = when {
        isOwner -> stringResource(id = R.string.member_channel_info_owner)
        isAdmin -> stringResource(id = R.string.member_channel_info_admin)
        else -> ""
    }
    // Owners get a PRIMARY label and admins a NEUTRAL one; labelType is unused when neither
    // applies.
    val labelType = if (isOwner) TYPE.PRIMARY else TYPE.NEUTRAL
    UserAvatar(member.user)
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.padding(start = 12.dp)
    ) {
        // maxLines = 1 keeps long names to a single line so each row keeps its height.
        Text(
            text = member.user.name,
            color = MaterialTheme.colors.onSurface,
            maxLines = 1,
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(start = 4.dp)
        )
        // roleText is empty for ordinary members, so the label is skipped to avoid an empty chip.
        if (isOwner || isAdmin) {
            Label(roleText, type = labelType, size = SIZE.NORMAL)
        }
    }
}

/**
 * Per-member action menu, controlled by the caller through the two setter lambdas. It shows the
 * profile entry always and the role and removal entries only for eligible members.
 */
@Composable
fun ChannelMemberDropdownMenu(
    isDropdownMenuVisible: Boolean,
    member: Member,
    channel: Channel,
    user: User?,
    onNavigateAccount: (String) -> Unit,
    onEditChannelRoleClick: (Member) -> Unit,
    setDropdownMenuVisibility: (Boolean) -> Unit,
    setDialogVisibility: (Boolean) -> Unit
) {
    // The box fills the row and aligns its content to the start, so the menu opens from the row's
    // leading edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.CenterStart)
    ) {
        DropdownMenu(
            expanded = isDropdownMenuVisible,
            onDismissRequest = { setDropdownMenuVisibility(false) }
        ) {
            // Viewing the profile is always offered, including for the creator and for the current
            // user.
            DropdownMenuItem(
                onClick = {
                    setDropdownMenuVisibility(false)
                    onNavigateAccount(member.user.id)
                }
            ) {
                Text(text = stringResource(id = R.string.member_channel_info_view_profile))
            }
            // Role changes are hidden for the channel creator and for the current user. When user
            // is null, user?.id is null and cannot match, so only the creator check applies.
            if (channel.createdBy.id != member.user.id && user?.id != member.user.id) {
                DropdownMenuItem(
                    onClick = {
                        setDropdownMenuVisibility(false)
                        onEditChannelRoleClick(member)
                    }
                ) {
                    Text(text = stringResource(id = R.string.member_channel_info_change_role))
                }
            }
            if (channel.createdBy.id != member.user.id && user?.id != member.user.id) {
                // This entry does not remove anyone; it closes the menu and asks the row to show
                // ConfirmRemoveMemberDialog.
                DropdownMenuItem(
                    onClick = {
                        setDropdownMenuVisibility(false)
                        setDialogVisibility(true)
                    }
                ) {
                    Text(text = stringResource(id = R.string.member_channel_info_remove))
                }
            }
        }
    }
}

/**
 * Confirmation dialog for removing one member; the actual removal happens only through
 * onRemoveMemberClick with the member's user id.
 */
@Composable
fun ConfirmRemoveMemberDialog(
    member: Member,
    isDialogVisible: (Boolean) -> Unit,
    onRemoveMemberClick: (String) -> Unit
) {
    // Dismissing by tapping outside or pressing back has the same effect as Cancel: it hides the
    // dialog and removes nobody.
    AlertDialog(
        onDismissRequest = { isDialogVisible(false) },
        modifier = Modifier.padding(16.dp),
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                SecondaryTextButton(
                    onClick = { isDialogVisible(false) },
                    modifier = Modifier.padding(end = 2.dp, bottom = 16.dp)
                ) {
                    Text(text = stringResource(id = R.string.member_channel_info_cancel))
                }
                // The removal callback runs before the dialog is hidden, so the id is handed over
                // while the dialog is still composed.
                TextButtonIxretec(
                    onClick = {
                        onRemoveMemberClick(member.user.id)
                        isDialogVisible(false)
                    },
                    modifier = Modifier.padding(start = 2.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Text(text = stringResource(id = R.string.member_channel_info_remove))
                }
            }
        },
        text = {
            HtmlText(
                LocalContext.current.getHtmlString(
                    R.string.member_channel_info_dialog_text,
                    formatHtml(member.user.name)
                )
            )
        }
    )
}

/**
 * Shows mute or unmute, leave and delete buttons, each gated by its capability string, and routes
 * confirmations through one shared dialog. The capability string also serves as the action name
 * passed to onChannelOptionClick.
 */
@Composable
fun ChannelOptions(
    isMuted: Boolean,
    selectedChannel: Channel,
    onChannelOptionClick: (String) -> Unit
) {
    // Holds the action waiting for confirmation; null means no dialog, and only one action can be
    // pending at a time.
    var showDialog by remember { mutableStateOf<String?>(null) }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .padding(bottom = 16.dp)
    ) {
        when {
            // Each when has a single branch, so it behaves like an if; a missing capability simply
            // drops the button.
            selectedChannel.ownCapabilities.contains("mute-channel") -> {
                OutlinedButtonIxretec(
                    onClick = {
                        if (!isMuted) {
                            // Muting asks for confirmation first, so the dialog opens with
                            // "mute-channel" as its action.
                            showDialog = "mute-channel"
                        } else {
                            // Unmuting skips the dialog: the same "mute-channel" string goes
                            // straight to the callback, and the caller tells the two apart using
                            // its own muted state.
                            onChannelOptionClick("mute-channel")
                        }
                    }
                ) {
                    // The icon and label follow isMuted, so the button shows the unmute form when
                    // muted and the mute form otherwise.
                    if (isMuted) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_unmute),
                            contentDescription = "option icon",
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                            tint = MaterialTheme.colors.onSurface
                        )
                        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                        Text(
                            text = stringResource(id = R.string.chat_channel_info_channel_unmute),
                            color = MaterialTheme.colors.onSurface,
                            maxLines = 1,
                            style = MaterialTheme.typography.button
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_mute),
                            contentDescription = "option icon",
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                            tint = MaterialTheme.colors.onSurface
                        )
                        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                        Text(
                            text = stringResource(id = R.string.chat_channel_info_channel_mute),
                            color = MaterialTheme.colors.onSurface,
                            maxLines = 1,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }
        }
        when {
            // Leaving always goes through the dialog, with "leave-channel" as the pending action.
            selectedChannel.ownCapabilities.contains("leave-channel") -> {
                OutlinedButtonIxretec(
                    onClick = { showDialog = "leave-channel" }
                ) {
                    Text(text = stringResource(id = R.string.chat_channel_info_channel_leave))
                }
            }
        }
        when {
            // Deleting always goes through the dialog, with "delete-channel" as the pending
            // action.
            selectedChannel.ownCapabilities.contains("delete-channel") -> {
                OutlinedButtonIxretec(
                    onClick = { showDialog = "delete-channel" }
                ) {
                    Text(text = stringResource(id = R.string.chat_channel_info_channel_delete))
                }
            }
        }
        // Copying the state into a plain local lets the null check smart-cast it to String; Kotlin
        // does not smart-cast a delegated local property.
        val action = showDialog
        if (action != null) {
            // Confirming sends the captured action string, for example "delete-channel", and
            // onDismiss clears showDialog so the dialog leaves composition.
            ChatAlertDialog(
                action = action,
                onDismiss = { showDialog = null },
                onConfirm = { onChannelOptionClick(action) }
            )
        }
    }

}

/**
 * Generic confirmation dialog whose title and message are picked from the action string. Both
 * buttons and outside taps call onDismiss, which the caller uses to drop the pending action.
 */
@Composable
fun ChatAlertDialog(
    action: String,
    onDismiss: (Boolean) -> Unit,
    onConfirm: () -> Unit
) {
    // Any action other than the three known strings gets an empty title and message, and the
    // dialog is still shown.
    val title = when (action) {
        "mute-channel" -> stringResource(id = R.string.chat_channel_info_channel_mute)
        "leave-channel" -> stringResource(id = R.string.chat_channel_info_channel_leave)
        "delete-channel" -> stringResource(id = R.string.chat_channel_info_channel_delete)
        else -> ""
    }
    val text = when (action) {
        "mute-channel" -> stringResource(id = R.string.chat_channel_info_channel_mute_message)
        "delete-channel" -> stringResource(id = R.string.chat_channel_info_channel_delete_message)
        "leave-channel" -> stringResource(id = R.string.chat_channel_info_channel_leave_message)
        else -> ""
    }
    // Confirm runs onConfirm first and then onDismiss, so the callback fires before the caller
    // clears its pending action.
    AlertDialog(
        onDismissRequest = { onDismiss(false) },
        modifier = Modifier.padding(horizontal = 16.dp),
        confirmButton = {
            TextButtonIxretec(
                onClick = {
                    onConfirm()
                    onDismiss(false)
                },
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp)
            ) {
                Text(text = stringResource(id = R.string.chat_channel_info_channel_confirm))
            }
        },
        dismissButton = {
            SecondaryTextButton(
                onClick = { onDismiss(false) },
                modifier = Modifier.padding(end = 8.dp, bottom = 16.dp)
            ) {
                Text(text = stringResource(id = R.string.chat_channel_info_channel_cancel))
            }
        },
        title = { Text(text = title, style = MaterialTheme.typography.subtitle1) },
        text = { Text(text = text) }
    )
}

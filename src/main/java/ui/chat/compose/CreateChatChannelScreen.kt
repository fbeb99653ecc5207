/*
 * Renders the member picker used when starting a chat. It shows a search field, then either chips
 * of already picked users (group mode) or two rows for picking community management or a new
 * group, then a heading, an optional no-results banner and a paged member list. Nothing is stored
 * here: the caller passes the paged flow, the selected map, the query and the group name, and
 * every tap goes back out through a callback. The flow is collected once into LazyPagingItems and
 * handed to MemberList. The top bar reads the selection count to enable its action button.
 */
package ui.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.ChatType
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.view.NoticeView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import components.AppTextButton
import components.AppTheme
import components.NoticeBanner
import components.ProfileThumbnail
import components.RichText
import components.SearchField
import kotlinx.coroutines.flow.Flow

@Composable
fun CreateChatChannelScreen(
    memberList: Flow<PagingData<ProfileListItem>>,
    chatType: ChatType,
    selectedUsers: Map<String, ProfileListItem>,
    removeMember: (ProfileListItem) -> Unit,
    searchQuery: String?,
    groupName: String?,
    onSearchQueryChange: (String) -> Unit,
    onClickBack: () -> Unit,
    onClickCreateGroup: (List<ProfileListItem>) -> Unit,
    onClickGroupChat: (ChatType) -> Unit,
    onMemberSelected: (ProfileListItem) -> Unit,
    onOpenBrowser: () -> Unit,
    onNext: (ChatType) -> Unit,
) {
    // This one flag drives the layout: chips instead of the header rows, checkboxes on member
    // rows, a close icon instead of back, and the count caption and action button in the top bar.
    val groupChat = chatType.isGroupChat()

    // For GROUP the caller's groupName wins, and the generic members heading is used only while it
    // is null. Community management gets its own heading, and every other type falls back to the
    // members heading.
    val title = when (chatType) {
        ChatType.GROUP               -> groupName ?: stringResource(R.string.chat_members)
        ChatType.COMMUNITY_MANAGEMENT -> stringResource(R.string.membership_administration)
        else                         -> stringResource(R.string.chat_members)
    }

    // Collection is tied to this composition. itemCount reads 0 until the first page arrives,
    // which the empty-state check below relies on.
    val members = memberList.collectAsLazyPagingItems()

    // The top bar is always given showCount = false and hasSelection = false, so its button, once
    // count > 0, reads Next and calls onNext with the current chatType. Its close action ignores
    // the Boolean flag and goes back.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CreateChatChannelTopAppBar(
                onNavigateBack = onClickBack,
                onNavigateGroupChat = onClickCreateGroup,
                selectedUsers = selectedUsers.values.toList(),
                isGroupChat = groupChat,
                showCount = false,
                chatType = chatType,
                count = selectedUsers.size,
                hasSelection = false,
                onCloseSelection = { onClickBack() },
                onNavigateNamingChat = { onNext(it) },
            )
        },
    ) { pd ->
        Column(modifier = Modifier.padding(pd)) {
            // Scaffold padding pd is applied to the Column so this content starts below the top
            // bar.
            Spacer(modifier = Modifier.height(8.dp))

            SearchField(
                filterValue = searchQuery,
                modifier = Modifier.padding(horizontal = AppTheme.spacing.padding.horizontal),
                onTextChange = onSearchQueryChange,
            )

            // Only one of the two blocks is shown. Chips list the picked users and let them be
            // removed, while the header offers switching to another ChatType.
            if (groupChat) {
                // Map values become a Set here. Each chip's tap passes its user to removeMember
                // unchanged.
                SelectedUsersChipGroup(selectedUsers.values.toSet(), removeMember = { removeMember(it) })
            } else {
                HeaderChatType { onClickGroupChat(it) }
            }

            Text(
                text = title,
                modifier = Modifier.padding(start = 20.dp),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h4,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Both conditions are needed: a null query means no search has been made, so an empty
            // list alone shows nothing. itemCount is also 0 while the first page of a search is
            // still loading, so the banner can appear before results arrive.
            if (members.itemCount == 0 && searchQuery != null) {
                SearchEmptyState(chatType, onOpenBrowser)
            }

            // In group mode, row taps and checkbox taps both go to onMemberSelected, so the caller
            // decides whether a member is added or removed.
            MemberList(
                memberList = members,
                isCreateGroupChat = groupChat,
                onMemberSelected = onMemberSelected,
            )
        }
    }
}

// ── Top App Bar ───────────────────────────────────────────────────────────────

@Composable
fun CreateChatChannelTopAppBar(
    onNavigateBack: () -> Unit,
    onNavigateGroupChat: (List<ProfileListItem>) -> Unit,
    selectedUsers: List<ProfileListItem>,
    isGroupChat: Boolean,
    showCount: Boolean,
    chatType: ChatType,
    count: Int,
    hasSelection: Boolean,
    onCloseSelection: (Boolean) -> Unit = {},
    onNavigateNamingChat: (ChatType) -> Unit,
) {
    // The title picks "new group" only for GROUP and "new conversation" for every other type. The
    // count caption, the close icon and the action button appear only in group mode.
    TopAppBar(
        title          = {
            Column {
                if (chatType == ChatType.GROUP) {
                    Text(stringResource(R.string.chat_new_group))
                } else {
                    Text(stringResource(R.string.chat_new_conversation))
                }

                if (isGroupChat) {
                    // Shows the raw selection count before the fixed "/75" text, for example 3
                    // selected users gives "3/75".
                    Text(
                        text = "$count/75",
                        modifier = Modifier.padding(end = 16.dp),
                        color = AppTheme.colors.textSecondary,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        },
        windowInsets = AppBarDefaults.topAppBarWindowInsets,
        navigationIcon = {
            if (isGroupChat) {
                // Sends true to onCloseSelection. The default lambda does nothing, so a caller
                // that wants the close icon to act must pass one.
                IconButton(onClick = { onCloseSelection(true) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            } else {
                // Outside group mode, the icon goes straight back through onNavigateBack.
                IconButton(onClick = { onNavigateBack() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (isGroupChat) {
                // Enabled only when count > 0 and hasSelection is false. The onClick check on
                // hasSelection repeats that guard, so a click that slips through while a selection
                // is active does nothing.
                AppTextButton(
                    onClick = {
                        if (!hasSelection) {
                            // With showCount the picked users go straight to onNavigateGroupChat
                            // as a list. Otherwise only the chat type is passed on to the naming
                            // step, for example "Next" from CreateChatChannelScreen calls
                            // onNext(chatType).
                            if (showCount) onNavigateGroupChat(selectedUsers) else onNavigateNamingChat(chatType)
                        }
                    },
                    modifier = Modifier.padding(4.dp),
                    enabled = count > 0 && !hasSelection,
                ) {
                    // The label follows the same showCount switch as the click handler, so the
                    // text always matches the callback that runs.
                    Text(if (showCount) "Create" else "Next")
                }
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
    )
}

// ── Community type header ─────────────────────────────────────────────────────

@Composable
fun HeaderChatType(
    onClickCommunity: (ChatType) -> Unit = {},
) {
    // Each row reports a fixed ChatType through onClickCommunity: COMMUNITY_MANAGEMENT for the
    // first and GROUP for the second. The whole row is clickable, not just the icon or text.
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        // Community Management property
        Row(
            modifier   = Modifier
                .background(MaterialTheme.colors.surface)
                .fillMaxWidth()
                .clickable { onClickCommunity(ChatType.COMMUNITY_MANAGEMENT) }
                .padding(
                    horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                    vertical = 10.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is clipped to a circle over the primary color, 40 dp wide, so it lines up
            // with member avatars.
            Image(
                painter = painterResource(R.drawable.ic_membership_administration),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.primary),
                contentScale = ContentScale.Fit,
            )
            // The community management label may wrap to two lines before it ellipsizes. The group
            // label below is held to one.
            Text(
                text = stringResource(R.string.membership_administration_chat),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.h5,
            )
        }
        // Group Chat
        Row(
            modifier   = Modifier
                .fillMaxWidth()
                .clickable { onClickCommunity(ChatType.GROUP) }
                .padding(
                    horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                    vertical = 10.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Same circle treatment as above, but filled with the accent color.
            Image(
                painter = painterResource(R.drawable.ic_group_chat),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.accent),
                contentScale = ContentScale.Fit,
            )
            Text(
                text = stringResource(R.string.chat_new_group),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.onSurface,
                maxLines = 1,
                style = MaterialTheme.typography.h5,
            )
        }
    }
}

// ── Member List ───────────────────────────────────────────────────────────────

@Composable
fun MemberList(
    memberList: LazyPagingItems<ProfileListItem>,
    isCreateGroupChat: Boolean,
    onMemberSelected: (ProfileListItem) -> Unit,
) {
    // Rows come only from items already loaded. Reading memberList[index] also tells paging which
    // position is in view, so scrolling near the end pulls the next page.
    LazyColumn {
        // Keys come from each item's id, so a row keeps its state when pages load or shift.
        // LazyColumn rejects duplicate keys, so ids must be unique across loaded pages.
        items(
            count = memberList.itemCount,
            key   = memberList.itemKey { it.id },
        ) { index ->
            memberList[index]?.let { memberItem ->
                MemberListItem(
                    item             = memberItem,
                    onClick          = onMemberSelected,
                    onCheckedChange  = { onMemberSelected(memberItem) },
                    showCheckbox     = isCreateGroupChat,
                )
            }
        }
    }

    // Only refresh, the first or a reloaded load, shows a spinner. Appending further pages shows
    // nothing extra.
    val loadState = memberList.loadState

    if (loadState.refresh is LoadState.Loading) {
        // Drawn after the LazyColumn in the same parent, so the spinner fills the space that
        // parent still has.
        ProgressBar()
    } else if (loadState.append !is LoadState.Loading) {
        val appendFailed = loadState.append is LoadState.Error
    }
}

// ── Member List Item ──────────────────────────────────────────────────────────

@Composable
fun MemberListItem(
    item: ProfileListItem,
    onClick: (ProfileListItem) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    isSelected: Boolean = false,
    showCheckbox: Boolean = true,
) {
    // A stored subtitle comes first. Only when it is null is subtitleCreator called, and if both
    // are null the subtitle renders as empty text.
    val subtitleText = item.subtitle ?: item.subtitleCreator?.invoke()

    Row(
        modifier          = Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                vertical   = 10.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isSelected shows a loading placeholder over the avatar and texts
        Box(modifier = Modifier.placeholder(visible = isSelected)) {
            // Avatar is drawn at the SMALL profile size. The surrounding Box is what receives the
            // placeholder.
            ProfileThumbnail(
                item      = item,
                imageSize = Profile.Size.SMALL,
            )
        }

        // weight(1f) gives the texts all width left after the avatar and checkbox, which keeps the
        // checkbox at the end and lets long names ellipsize.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // The title is parsed as HTML and turned back into plain text with toString, so markup
            // is dropped and only the text shows. A null title becomes empty.
            Text(
                text     = HtmlTextUtil.fromHtml(item.title ?: "").toString(),
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .placeholder(visible = isSelected, highlight = PlaceholderHighlight.fade()),
                color    = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style    = MaterialTheme.typography.h5,
            )
            // The subtitle goes through the same HTML-to-plain-text step as the title, with the
            // secondary text color.
            Text(
                text     = HtmlTextUtil.fromHtml(subtitleText ?: "").toString(),
                modifier = Modifier.placeholder(visible = isSelected, highlight = PlaceholderHighlight.fade()),
                color    = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style    = MaterialTheme.typography.caption,
            )
        }

        // The checked state comes from item.isChecked, not isSelected. When canUnCheck is false
        // the box still shows its state but ignores taps, while tapping the row still calls
        // onClick.
        if (showCheckbox) {
            Checkbox(
                checked         = item.isChecked,
                onCheckedChange = onCheckedChange,
                enabled         = item.canUnCheck,
            )
        }
    }
}

// ── Progress Bar ──────────────────────────────────────────────────────────────

@Composable
fun ProgressBar() {
    // Fills all space it is given and centers the spinner in it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

// ── Search Empty State ────────────────────────────────────────────────────────

@Composable
fun SearchEmptyState(
    chatType: ChatType,
    onOpenBrowser: () -> Unit,
) {
    // GROUP and DM each get their own message, and every other type uses the community management
    // text. getText keeps the resource's styling and links as a CharSequence, which RichText needs
    // to render tappable links.
    val text = when (chatType) {
        ChatType.GROUP            -> LocalContext.current.getText(R.string.investing_search_no_results_community)
        ChatType.DM               -> LocalContext.current.getText(R.string.investing_search_no_results_person)
        else                      -> LocalContext.current.getText(R.string.investing_search_no_results_community_management)
    }
    Box(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.padding.horizontal)
    ) {
        // The notice uses the warning color. Any link in the message calls onOpenBrowser instead
        // of opening its own target.
        NoticeBanner(NoticeView.NoticeColor.WARNING, message = {
            RichText(
                html = text,
                onLinkActivated = onOpenBrowser,
            )
        })
    }
}

// ── Selected Users Chip Group ─────────────────────────────────────────────────

@Composable
fun SelectedUsersChipGroup(
    selectedUsers: Set<ProfileListItem>,
    removeMember: (ProfileListItem) -> Unit,
) {

    // The scroll state is remembered across recompositions so the chip row keeps its position
    // while the selection changes.
    val listState = rememberLazyListState()
    // Re-runs each time the count changes, on add or remove. It asks for index = size, one past
    // the last chip, so the row scrolls toward its end, for example 3 chips scroll toward index 3.
    LaunchedEffect(selectedUsers.size) { listState.animateScrollToItem(selectedUsers.size) }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.activity_horizontal_margin)),
        state    = listState,
        contentPadding = PaddingValues(horizontal = AppTheme.spacing.padding.horizontal),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.gap.small),
    ) {
        // Chips follow the Set's iteration order, and each chip is keyed by id so its state stays
        // with its user as others are removed.
        val selectedList = selectedUsers.toList()
        items(
            selectedList,
            key = { user -> user.id },
            contentType = { user -> user.javaClass }
        ) { user ->
           UserChip(user, removeMember)
        }
    }
}

// ── User Chip ─────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserChip(
    user: ProfileListItem,
    onRemove: (ProfileListItem) -> Unit,
) {
    // The whole chip, not only the close icon, calls onRemove, and selected is fixed at false so
    // it never shows a checked state.
    FilterChip(
        selected = false,
        onClick = { onRemove(user) },
        modifier = Modifier.padding(horizontal = 2.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ChipDefaults.filterChipColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = MaterialTheme.colors.surface,
        ),
        trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
    ) {
        // Uses the same HTML-to-plain-text step as member rows, on one line.
        Text(
            text = HtmlTextUtil.fromHtml(user.title ?: "").toString(),
            maxLines = 1,
            style = MaterialTheme.typography.caption,
        )
    }
}

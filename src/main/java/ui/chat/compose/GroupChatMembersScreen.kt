/*
 * Shows the members of a chat channel: a top bar with back navigation, a pluralised member-count
 * title and a capability-gated add action, above a scrollable column holding a search field and
 * then either an empty state or the member list. The function keeps no state of its own. The
 * caller supplies the query, the members and the count, and every user action goes back out
 * through a callback. The title and the add limit read memberCount, while the choice between empty
 * state and list reads chatMembers, so the two can differ.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppIcon
import app.compose.AppTextButton
import app.compose.AppTheme
import app.compose.EmptyState
import app.compose.SearchField
import com.ixretec.ixretec.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/**
 * Every user action goes back to the caller through a callback, so a screen change such as a new
 * query or a removed member only shows after the caller recomposes with updated arguments.
 */
@Composable
fun GroupChatMembersScreen(
    chatMembers: List<Member>,
    selectedChannel: Channel,
    user: User?,
    memberCount: Int,
    onNavigateBack: () -> Unit,
    searchQuery: String?,
    onSearchQueryChange: (String) -> Unit,
    onNavigateAccount: (String) -> Unit,
    onRemoveMemberClick: (String) -> Unit,
    onAddMembersClick: () -> Unit,
    onEditChannelRoleClick: (Member) -> Unit,
) {
    // Scaffold provides semantic Material layout
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        modifier = Modifier.fillMaxSize(),

        topBar = {
            TopAppBar(
                title = { Text(pluralStringResource(R.plurals.members_header, memberCount, memberCount)) },
                windowInsets = AppBarDefaults.topAppBarWindowInsets,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // The back arrow is drawn inside an IconButton that calls onNavigateBack
                        // when tapped.
                        R.drawable.ic_arrow_back_24.AppIcon()
                    }
                },
                actions = {
                    val canAddMembers =
                        selectedChannel.ownCapabilities.contains("update-channel-members")
                    if (canAddMembers) {
                        // Adding is only enabled while the channel has fewer than 76 members
                        AppTextButton(
                            onClick = onAddMembersClick,
                            modifier = Modifier.padding(4.dp),
                            enabled = memberCount < 76,
                        ) {
                            // Worked case: with memberCount 75 the button is enabled, and at 76 it
                            // is disabled. The button is only composed when the channel's
                            // ownCapabilities contain "update-channel-members".
                            Text("+ Add")
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },

        content = { padding ->

            Column(
                Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The padding keeps 8dp above the search field and 16dp between it and the content
                // below.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The query can be null. Each edit goes out through onSearchQueryChange, and
                    // the field only reflects it once the caller passes the new value back in as
                    // searchQuery.
                    SearchField(
                        searchQuery = searchQuery,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.spacing.padding.horizontal()),
                        onQueryUpdated = onSearchQueryChange
                    )
                }

                // Emptiness is judged from chatMembers, not memberCount. If no members come back
                // for a query, the empty state shows while the title still reports memberCount.
                if (chatMembers.isEmpty()) {
                    EmptyState(
                        icon = R.drawable.ic_empty_search,
                        subtitle = "",
                        title = stringResource(id = R.string.no_members_found),
                    )
                } else {
                    // The list is placed inside the vertically scrolling Column, so it scrolls
                    // together with the search field above it. A tap on a member is wired to
                    // onNavigateAccount.
                    channelMembers(
                        chatMembers = chatMembers,
                        selectedChannel = selectedChannel,
                        user = user,
                        onMemberClick = onNavigateAccount,
                        onEditChannelRoleClick = onEditChannelRoleClick,
                        onRemoveMemberClick = onRemoveMemberClick,
                        onMemberLongClick = {},
                    )
                }
            }
        },
    )
}

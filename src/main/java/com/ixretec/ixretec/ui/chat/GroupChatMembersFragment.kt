/*
 * Draws a group chat's member list in Compose from the view model's filtered members and search
 * query. It turns the screen's actions into view model calls or navigation. Removing a member and
 * changing a role are observed only for the view's lifetime, and their results are ignored.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.attrs.DiscountNavDirections
import app.compose.AppTheme
import com.ixretec.ixretec.api.model.ChannelRole
import dagger.hilt.android.AndroidEntryPoint
import ui.chat.compose.GroupChatMembersScreen

/** All members of a group chat (from its info's View all): search, add, change a role, remove. */
@AndroidEntryPoint(Fragment::class)
class GroupChatMembersFragment : Hilt_GroupChatMembersFragment() {
    private val args: GroupChatMembersFragmentArgs by navArgs()
    private val viewModel: GroupChatMembersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle so each new view gets a fresh
            // one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Starts with an empty list until the first filtered result arrives.
                    val members by viewModel.filteredMembersValue.collectAsState(emptyList())
                    val query by viewModel.searchQuery.collectAsState()
                    // Read on each recomposition; the member count and the chat type for adding
                    // members come from it.
                    val channel = viewModel.channel
                    // A role change makes a plain member a moderator and returns any other role to
                    // member. The role flow is collected only because its asLiveData is observed.
                    // The empty observers keep each request active for the view's lifetime without
                    // using its result.
                    GroupChatMembersScreen(
                        chatMembers = members,
                        selectedChannel = channel,
                        user = viewModel.currentUserValue,
                        memberCount = channel.memberCount,
                        onNavigateBack = { findNavController().navigateUp() },
                        searchQuery = query,
                        onSearchQueryChange = viewModel::setSearchQuery,
                        onNavigateAccount = { findNavController().navigate(DiscountNavDirections.account(it)) },
                        onRemoveMemberClick = { viewModel.editChannel(args.cid, com.ixretec.ixretec.api.model.EditChannelRequest(removeMembers = listOf(it))).observe(viewLifecycleOwner) {} },
                        onAddMembersClick = { findNavController().navigate(GroupChatMembersFragmentDirections.toAction(args.cid, channel.getChatType())) },
                        onEditChannelRoleClick = { member ->
                            val role = if (member.channelRole == ChannelRole.CHANNEL_MEMBER.value) ChannelRole.CHANNEL_MODERATOR else ChannelRole.CHANNEL_MEMBER
                            viewModel.editChannelRole(member.user.id, role).asLiveData().observe(viewLifecycleOwner) {}
                        },
                    )
                }
            }
        }
}

/*
 * Runs one of two Compose screens, picked once by whether a cid argument is present. New-chat
 * creation is driven by ChannelCreationViewModel, and adding members to an existing group by
 * AddGroupChatMemberViewModel. In creation, the query and checked members feed a paged member
 * search whose rows are marked checked. The channel is then created through ChatClient with the
 * chat type and community id, and on success this screen is replaced in the back stack by the new
 * conversation. In adding, the chosen members are submitted and the screen closes on success.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.compose.AppTheme
import app.repository.AccountRepository
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.ChatType
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import repository.ChatRepository
import ui.chat.compose.CreateChatChannelScreen
import ui.chat.compose.NamingGroupChatScreen

/**
 * A new chat (newChatFieldFragment, chatType): a member's tap starts a DM; a group's members are
 * checked, then named; the management chat is made at Next. With a cid (addMembersFragment) it adds
 * the checked members to that group (AddGroupChatMemberViewModel). A new chat opens its conversation.
 */
@AndroidEntryPoint(Fragment::class)
class ChannelCreationFragment : Hilt_ChannelCreationFragment() {
    private val args: ChannelCreationFragmentArgs by navArgs()
    private val creation: ChannelCreationViewModel by viewModels()
    /**
     * Both view models are created lazily, so only the one the chosen screen touches is built.
     */
    private val adding: AddGroupChatMemberViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle so it is rebuilt with each new
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Read once here, so the screen kind is fixed for this view.
            val cid = arguments?.getString("cid")
            setContent { AppTheme { if (cid == null) NewChat() else AddMembers() } }
        }

    @androidx.compose.runtime.Composable
    private fun NewChat() {
        val query by creation.query.collectAsState()
        val selected by creation.selected.collectAsState()
        // Saved across recreation, so the naming step and the typed name survive a rotation.
        var naming by rememberSaveable { mutableStateOf(false) }
        var name by rememberSaveable { mutableStateOf("") }
        if (naming) {
            // Backing out of naming keeps the checked members, since only the naming flag is
            // cleared.
            NamingGroupChatScreen(
                onClick = { create(name, selected.keys.toList()) },
                enabled = name.isNotBlank(),
                name = name,
                onNameChange = { name = it },
                onNavigateBack = { naming = false },
            )
            return
        }
        // A tap on a member toggles it in group types but creates a DM at once otherwise. Next
        // asks for a name only for GROUP and otherwise creates straight from the checked members.
        CreateChatChannelScreen(
            memberList = creation.searchList,
            chatType = args.chatType,
            selectedUsers = selected,
            removeMember = creation::toggle,
            searchQuery = query,
            groupName = null,
            onSearchQueryChange = { creation.query.value = it },
            onClickBack = { findNavController().navigateUp() },
            onClickCreateGroup = { users -> create(null, users.map { it.id }) },
            onClickGroupChat = { findNavController().navigate(ChannelCreationFragmentDirections.actionChannelCreationFragmentSelf(it)) },
            onMemberSelected = { if (args.chatType.isGroupChat()) creation.toggle(it) else create(null, listOf(it.id)) },
            // The no-result texts carry no link.
            onOpenBrowser = {},
            onNext = { if (it == ChatType.GROUP) naming = true else create(null, selected.keys.toList()) },
        )
    }

    @androidx.compose.runtime.Composable
    private fun AddMembers() {
        val query by adding.queryState.collectAsState()
        // Selection lives in AddGroupChatMemberViewModel, and the group name is passed only when
        // the channel has a non-empty one.
        CreateChatChannelScreen(
            memberList = adding.searchList,
            chatType = args.chatType,
            selectedUsers = adding.selectedMembers,
            removeMember = adding::removeMember,
            searchQuery = query,
            groupName = adding.channel.name.takeIf { it.isNotEmpty() },
            onSearchQueryChange = adding::setQuery,
            onClickBack = { findNavController().navigateUp() },
            onClickCreateGroup = {},
            onClickGroupChat = {},
            onMemberSelected = {
                when {
                    !it.isSelectable -> Unit
                    // A second tap on a checked member unchecks it.
                    adding.selectedMembers.containsKey(it.id) -> adding.removeMember(it)
                    else -> adding.addMember(it)
                }
            },
            onOpenBrowser = {},
            onNext = {
                adding.submit().observe(viewLifecycleOwner) { if (it.isSuccessful) findNavController().navigateUp() }
            },
        )
    }

    // Makes the chat, then opens it in place of this screen.
    private fun create(name: String?, members: List<String>) {
        // Tied to the view's lifecycle, so leaving the screen cancels the call and its navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = creation.create(args.chatType, name, members)
            // A failed result does nothing, leaving the user on this screen.
            if (result is Result.Success) {
                val nav = findNavController()
                // Popped first so that Back from the new conversation skips the creation screen.
                nav.popBackStack()
                nav.navigate(ChannelListFragmentDirections.toMessageList(result.value.cid, "channel_creation"))
            }
        }
    }
}

/** The new chat's member search (the community's, by q) and the checked members. */
@HiltViewModel
class ChannelCreationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    chatRepository: ChatRepository,
    private val chatClient: ChatClient,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Null means no search text, which sends no q filter.
     */
    val query = MutableStateFlow<String?>(null)
    /**
     * Keyed by member id, so a member is checked at most once.
     */
    val selected = MutableStateFlow<Map<String, ProfileListItem>>(emptyMap())
    /**
     * Falls back to DM when the arguments carry no chat type.
     */
    private val chatType = savedStateHandle.get<ChatType>("chatType") ?: ChatType.DM

    /**
     * Reruns the search whenever the community or the query changes, cancelling the previous one.
     * Nothing is searched until a community is known.
     */
    private val members = combine(accountRepository.communityFlow().filterNotNull(), query) { community, q ->
        ChatRepository.MemberSearchRequest(community.id, chatType, q?.let { mapOf("q" to it) }, "accounts.object.companies")
    }.flatMapLatest { chatRepository.searchMembers(it, convertToProfile = true) }.cachedIn(viewModelScope)

    /**
     * Marks checked rows by combining with selected, so checking a member restyles rows without
     * fetching again.
     */
    val searchList: Flow<PagingData<ProfileListItem>> =
        combine(members, selected) { data, checked -> data.map { it.copy(isSelected = checked.containsKey(it.id)) } }
            .cachedIn(viewModelScope)

    /** Checks or unchecks the member; at most 75 are checked, as the count shows. */
    fun toggle(member: ProfileListItem) {
        selected.value = when {
            // Unchecking is allowed even at the limit.
            selected.value.containsKey(member.id) -> selected.value - member.id
            // Example: with 75 checked, a new member falls to the last branch and the map stays
            // the same.
            selected.value.size < 75 -> selected.value + (member.id to member)
            else -> selected.value
        }
    }

    suspend fun create(type: ChatType, name: String?, members: List<String>): Result<Channel> {
        val community = accountRepository.communityFlow().filterNotNull().first()
        val extra = mutableMapOf<String, Any>("chat_type" to type.value, "community_id" to community.id)
        // A name is added only when given, trimmed of surrounding spaces.
        if (name != null) extra["name"] = name.trim()
        // await suspends until the channel is made or the call fails, and returns that Result.
        return chatClient.createChannel("cc", members, extra).await()
    }
}

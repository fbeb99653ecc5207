/*
 * Shows the signed-in account's chat channels in a Compose list inside this fragment, with a
 * search field, per-channel avatar, details and trailing content, and links to message and
 * channel-creation screens. A lazily built Stream channel-list view model starts with a filter
 * made from whatever account id is known when it is first read. A lifecycle-bound collector on the
 * shared account state then replaces that filter each time a non-null account id arrives. Channel
 * clicks, the empty-state action and the floating button all go through the navigation controller.
 */
package com.ixretec.ixretec.ui.chat

import app.account.AccountViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import chatcomponents.ChannelAvatar
import chatcomponents.ChannelDetails
import chatcomponents.ChannelTrailingContent
import chatcomponents.EmptyChannels
import chatutils.getUsersExcludingCurrent
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import com.ixretec.ixretec.databinding.ChatFragmentChannelListBinding
import com.ixretec.ixretec.featureflag.Flag
import dagger.hilt.android.AndroidEntryPoint
import app.compose.AppTheme as IxretecTheme
import designsystem.SearchField
import dev.chrisbanes.insetter.applyInsetter
import extensions.setupToolbar
import extensions.viewBinding
import featureflag.FeatureFlag
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.channels.list.ChannelItem
import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Injection runs in onAttach of the Hilt_ChannelListFragment base, so the lateinit fields below
 * are set before onViewCreated reads them.
 */
@AndroidEntryPoint(Fragment::class)
class ChannelListFragment : Hilt_ChannelListFragment(R.layout.chat_fragment_channel_list) {

    val binding: ChatFragmentChannelListBinding by viewBinding(
        ChatFragmentChannelListBinding::bind
    )

    @Inject
    lateinit var chatClient: ChatClient

    @Inject
    lateinit var featureFlag: FeatureFlag

    /**
     * Scoped to the activity, so the account state here is the same instance other fragments of
     * that activity see.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Built on first read, which is when channelListViewModel is first used in onViewCreated,
     * after injection; reading it earlier would hit the uninitialized lateinit chatClient. If no
     * account is loaded yet, both id checks compare against an empty string until the collector
     * below sets real filters. A channel passes when it has type "cc", lists the account among its
     * members, and either has a last_message_at at or after the fixed cutoff, or is a group or
     * community_management chat created by this account, so such a chat with no messages still
     * appears.
     */
    val channelListViewModelFactory: ChannelListViewModelFactory by lazy {
        // Sorted by the last_updated field in descending order.
        ChannelListViewModelFactory(
            chatClient = chatClient,
            querySort = QuerySortByField.descByName("last_updated"),
            filters = Filters.and(
                Filters.eq("type", "cc"),
                Filters.`in`("members", accountViewModel.account.value?.id ?: ""),
                Filters.or(
                    Filters.greaterThanEquals("last_message_at", "2020-01-01T00:00:00.00Z"),
                    Filters.and(
                        Filters.`in`("chat_type", listOf("group", "community_management")),
                        Filters.eq(
                            "created_by_id",
                            accountViewModel.account.value?.id ?: ""
                        ),
                    )
                )
            ),
        )
    }

    /**
     * The factory producer defers to the lazy factory, so the view model and its first query are
     * created only when this property is first accessed.
     */
    private val channelListViewModel: ChannelListViewModel by viewModels(
        factoryProducer = { channelListViewModelFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation on the toolbar is enabled only when the Homescreen flag evaluates to true.
        setupToolbar(
            binding.appBar.toolbar,
            hasNavigationEnabled = featureFlag.evaluate(Flag.Homescreen)
        )

        // Pads only the right and bottom edges by the status and navigation bar insets; the top
        // and left edges get no padding.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(right = true, bottom = true)
            }
        }

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed;
        // flowWithLifecycle also pauses it while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModel.account.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // A null account or id is skipped, leaving the previous filters in place.
                    // collectLatest cancels handling of an older value when a newer account
                    // arrives.
                    it?.id?.let { accountId ->
                        val newFilter = Filters.and(
                            Filters.eq("type", "cc"),
                            Filters.`in`("members", accountId),
                            Filters.or(
                                Filters.greaterThanEquals(
                                    "last_message_at",
                                    "2020-01-01T00:00:00.00Z"
                                ),
                                Filters.and(
                                    Filters.`in`("chat_type", listOf("group", "community_management")),
                                    Filters.eq("created_by_id", accountId),
                                )
                            )
                        )
                        // Rebuilds the same condition as the factory, but with the collected id
                        // instead of a possibly empty one.
                        channelListViewModel.setFilters(newFilter)
                    }
                }
        }

        binding.composeView.apply {
            setContent {
                IxretecChatTheme {
                    // Recomposes the list items when the chat user changes.
                    val currentUser by channelListViewModel.user.collectAsState()
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column {
                            // The search field is shown when there are channels or a search is active
                            if (channelListViewModel.channelsState.channelItems.isNotEmpty() ||
                                channelListViewModel.channelsState.channelItems.isEmpty() &&
                                channelListViewModel.channelsState.searchQuery.query.isNotEmpty()
                            ) {
                                // Example: zero channels and an empty query hides the field, while
                                // a query that matches nothing keeps it visible so the user can
                                // edit or clear it.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 8.dp, bottom = 16.dp)
                                ) {
                                    SearchField(
                                        channelListViewModel.channelsState.searchQuery.query,
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = IxretecTheme.spacing.padding.horizontal())
                                    ) {
                                        // Each change of the text is passed straight to the view
                                        // model, which reruns the channel query.
                                        channelListViewModel.setSearchQuery(it)
                                    }
                                }
                            }
                            // Nothing is drawn while loading or when a search has no results; only
                            // the no-channels case gets its own content.
                            ChannelList(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(bottom = 58.dp),
                                viewModel = channelListViewModel,
                                loadingContent = {},
                                emptyContent = {
                                    EmptyChannels {
                                        // Opens direct-message creation, the same destination as
                                        // the floating button.
                                        findNavController().navigate(
                                            ChannelListFragmentDirections.toChannelCreation(ChatType.DM)
                                        )
                                    }
                                },
                                emptySearchContent = {},
                                channelContent = { channelItem ->
                                    ChannelItem(
                                        channelItem = channelItem,
                                        currentUser = currentUser,
                                        onChannelClick = { channel ->
                                            findNavController().navigate(
                                                ChannelListFragmentDirections.toMessageList(
                                                    channel.cid,
                                                    "channel_list"
                                                )
                                            )
                                        },
                                        onChannelLongClick = {},
                                        leadingContent = {
                                            val chatType =
                                                channelItem.channel.extraData["chat_type"].toString()
                                            val otherUser = channelItem.channel
                                                .getUsersExcludingCurrent(chatClient.getCurrentUser())
                                                .firstOrNull()
                                            val image = otherUser?.image
                                            val title = channelItem.channel.name.ifEmpty {
                                                // Used only when the channel has an empty name. The
                                                // image comes from the first member other than the
                                                // current user and is null when there is none. A
                                                // missing chat_type extra becomes the text "null"
                                                // through toString.
                                                ChatTheme.channelNameFormatter.formatChannelName(
                                                    channelItem.channel,
                                                    currentUser
                                                )
                                            }
                                            ChannelAvatar(
                                                chatType,
                                                image,
                                                title,
                                                channelItem.channel.memberCount
                                            )
                                        },
                                        centerContent = {
                                            ChannelDetails(channelItem.channel, currentUser)
                                        },
                                        trailingContent = {
                                            ChannelTrailingContent(
                                                channelItem.channel,
                                                currentUser,
                                                channelItem.isMuted
                                            )
                                        },
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }

        // Always starts a direct-message channel creation, whatever the current list content.
        binding.fab.setOnClickListener {
            findNavController().navigate(
                ChannelListFragmentDirections.toChannelCreation(
                    ChatType.DM
                )
            )
        }
    }

}

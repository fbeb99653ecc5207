/*
 * Hosts the Compose channel-info screen inside a fragment and wires each of its callbacks to view
 * models, navigation, analytics events and snackbars. The channel, current user and linked service
 * come from ChannelInfoViewModel, while the mute list and the mute, unmute, delete and leave
 * actions come from ChannelActionsViewModel, which is built using channelQuery as its factory.
 * Navigation arguments supply the channel cid and chat type used in mute checks, analytics and
 * routes. The account in the activity-scoped AccountViewModel should be loaded before channelQuery
 * is first read, because the member filter captures the account id only once.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.AccountViewModel
import app.attrs.DiscountNavDirections
import app.channels.ChannelActionsViewModel
import app.channels.ChannelQuery
import io.getstream.chat.android.client.ChatClient
import app.compose.AppTheme as IxretecTheme
import app.nav.navigateToService
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChannelRole
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.AndroidEntryPoint
import ui.chat.compose.ChannelInfoScreen
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the injected lateinit fields when the fragment attaches, so chatClient and analytics
 * are ready before onCreateView builds the query or logs events.
 */
@AndroidEntryPoint(Fragment::class)
class ChannelInfoFragment : Hilt_ChannelInfoFragment() {

    /**
     * Scoped to the host activity, so this is the same AccountViewModel instance other fragments
     * of that activity see, including its loaded account.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    @Inject
    lateinit var chatClient: ChatClient

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Built lazily on first read, which happens when actionsViewModel is first created during
     * composition; the account id is read at that moment and never refreshed, and if no account is
     * loaded yet the fallback value stays in the filter for the life of this fragment.
     */
    val channelQuery by lazy {
        ChannelQuery(
            client = chatClient,
            sort = QuerySortByField.descByName("last_updated"),
            filter = Filters.and(
                Filters.eq("type", "cc"),
                Filters.`in`(
                    "members",
                    viewModel.account.value?.id ?: "",
                )
            )
        )
    }

    /**
     * Navigation arguments for this destination; channelCid and chatType are read from here for
     * mute matching, analytics and onward navigation.
     */
    private val memberViewModel by navArgs<ChannelInfoArgs>()

    /**
     * The trailing lambda is the factory producer, so ChannelQuery serves as the factory that
     * builds ChannelActionsViewModel, and reading it triggers the lazy query above.
     */
    private val actionsViewModel by viewModels<ChannelActionsViewModel> { channelQuery }

    /**
     * Scoped to this fragment, so it is recreated when the fragment is, not shared with other
     * screens.
     */
    private val channelViewModel by viewModels<ChannelInfoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the UI is torn
        // down with the view rather than when the ComposeView detaches from a window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            IxretecTheme {
                // Stays null until the LiveData emits; a null service hides the notice banner and
                // makes the issue-reporting click do nothing.
                val service by channelViewModel.getService().observeAsState()
                // Collected as Compose state so that any change to the mute list recomposes the
                // screen and updates isMuted.
                val muted = actionsViewModel.mutes.collectAsState()
                ChannelInfoScreen(
                    selectedChannel = channelViewModel.getChannel(),
                    user = channelViewModel.getCurrentUser(),
                    onNavigateBack = { findNavController().navigateUp() },
                    onNavigateIssueReporting = {
                        service?.let {
                            // Only reached once a service has been delivered; otherwise the click
                            // is ignored.
                            findNavController().navigateToService(it, "chat")
                        }
                    },
                    onChannelOptionClick = {
                        when (it) {
                            "mute-channel" -> {
                                // Matches the navigation cid against each mute's channel cid; a
                                // mute with no channel never matches. Example: mutes for cids "a"
                                // and "b" with channelCid "b" gives true, so the tap unmutes.
                                val isMuted =
                                    muted.value.any { channelMute -> memberViewModel.channelCid == channelMute.channel?.cid }
                                if (isMuted) {
                                    // The analytics event is logged right after the call returns;
                                    // the call's result is not inspected.
                                    actionsViewModel.unmuteChannel(channelViewModel.getChannel()).also {
                                        analytics.logEvent(
                                            "chat_unmute_channel",
                                            bundleOf(
                                                FirebaseAnalytics.Param.ITEM_ID to channelViewModel.getChannel().cid
                                            )
                                        )
                                    }
                                } else {
                                    // Not muted, so this tap mutes the channel and logs the
                                    // matching event with the same cid.
                                    actionsViewModel.muteChannel(channelViewModel.getChannel()).also {
                                        analytics.logEvent(
                                            "chat_mute_channel",
                                            bundleOf(
                                                FirebaseAnalytics.Param.ITEM_ID to channelViewModel.getChannel().cid
                                            )
                                        )
                                    }
                                }
                            }
                            "delete-channel" -> {
                                // Logs the delete with the cid of the channel held by
                                // ChannelInfoViewModel, not the navigation argument.
                                actionsViewModel.deleteChannel(channelViewModel.getChannel()).also {
                                    analytics.logEvent(
                                        "chat_delete_channel",
                                        bundleOf(
                                            FirebaseAnalytics.Param.ITEM_ID to channelViewModel.getChannel().cid
                                        )
                                    )
                                }
                                // Navigation does not wait for the delete to finish; popping the
                                // conversation and all above it returns to the channel list (at the
                                // chat tab's id), skipping the message screen of the deleted channel.
                                findNavController().popBackStack(R.id.messageListFragment, true)
                            }

                            "leave-channel" -> {
                                // Leaving is handled like delete: the event is logged as soon as
                                // the call returns, then the back stack is popped.
                                actionsViewModel.leaveChannel(channelViewModel.getChannel())
                                    .also {
                                        analytics.logEvent(
                                            "chat_leave_channel",
                                            bundleOf(
                                                FirebaseAnalytics.Param.ITEM_ID to channelViewModel.getChannel().cid
                                            )
                                        )
                                    }
                                // Same inclusive pop as delete, so after leaving the user also
                                // lands past this channel's message screen.
                                findNavController().popBackStack(R.id.messageListFragment, true)
                            }
                        }

                    },
                    onViewAllClick = {
                        findNavController().navigate(
                            BaseMessageListFragment.Directions.details(
                                memberViewModel.channelCid
                            )
                        )
                    },
                    isMuted = muted.value.any { channelMute ->
                        memberViewModel.channelCid == channelMute.channel?.cid
                    },
                    showNoticeBanner = null != service,
                    onNavigateAccount = {
                        findNavController().navigate(
                           DiscountNavDirections.account(it)
                        )
                    },
                    onEditChannelRoleClick = {
                        analytics.logEvent(
                            "chat_edit_member_role",
                            bundleOf(
                                FirebaseAnalytics.Param.ITEM_ID to memberViewModel.channelCid,
                                "chatType" to memberViewModel.chatType
                            )
                        )
                        val role =
                            if (it.channelRole == ChannelRole.CHANNEL_MEMBER.value) ChannelRole.CHANNEL_MODERATOR else ChannelRole.CHANNEL_MEMBER
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The new role toggles: a member becomes moderator, and any other role
                            // value becomes member. The flow is collected in the view lifecycle
                            // scope, so collection is cancelled when the view is destroyed.
                            channelViewModel.editChannelRole(
                                it.user.id,
                                role
                            ).collect {
                                // Only errors give feedback; a successful change and any other
                                // status produce no message.
                                when (it.status) {
                                    Resource.Status.ERROR -> {
                                        // The snackbar is anchored to the fragment's view, which
                                        // exists while this view-scoped collection runs.
                                        Snackbar.make(
                                            requireView(),
                                            R.string.error_message,
                                            Snackbar.LENGTH_SHORT
                                        )
                                            .show()
                                    }

                                    Resource.Status.SUCCESS -> {

                                    }

                                    else -> {}
                                }
                            }
                        }
                    },
                    onChannelEditClick = {
                        findNavController().navigate(
                            BaseMessageListFragment.Directions.settings(
                                memberViewModel.channelCid
                            )
                        )
                    },
                    onAddMemberClick = {
                        findNavController().navigate(
                            BaseMessageListFragment.Directions.info(
                                memberViewModel.channelCid,
                                memberViewModel.chatType
                            )
                        )
                    },
                    onRemoveMemberClick = {
                        analytics.logEvent(
                            "chat_remove_member",
                            bundleOf(
                                FirebaseAnalytics.Param.ITEM_ID to memberViewModel.channelCid,
                                "chatType" to memberViewModel.chatType
                            )
                        )
                        channelViewModel.removeMember(it).observe(viewLifecycleOwner) {
                            // The LiveData is observed with the view lifecycle owner, so the
                            // observer stops when the view is destroyed; each remove tap starts a
                            // new request and a new observer.
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    // Shown on the ComposeView itself, referenced through the
                                    // apply receiver, rather than via requireView.
                                    Snackbar.make(this@apply, R.string.unblock, Snackbar.LENGTH_SHORT).show()
                                }

                                // Any failure of the removal shows the generic error message.
                                Resource.Status.ERROR -> {
                                    Snackbar.make(this@apply, R.string.error_message, Snackbar.LENGTH_SHORT).show()
                                }

                                else -> {}
                            }
                        }
                    }
                )
            }
        }
    }

}

/*
 * Shows a chat channel's message list as a Compose screen inside a fragment that uses view
 * binding. The channel id comes from the navigation arguments. Together with the injected
 * ChatClient, it builds one lazily created config that serves as the factory for the list,
 * composer and attachments-picker view models. onViewCreated hands those view models to
 * MessageListScreen and sends channel clicks and back presses to the navigation controller.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.getstream.chat.android.client.ChatClient
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import com.ixretec.ixretec.databinding.ChatFragmentMessageListBinding
import dagger.hilt.android.AndroidEntryPoint
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactories
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import messages.MessageGrouping
import ui.chat.compose.MessageListScreen
import settings.ChatSettings
import extensions.viewBinding
import viewmodel.MessageListConfig

@AndroidEntryPoint(Fragment::class)
class MessageListFragment : Hilt_MessageListFragment(R.layout.chat_fragment_message_list) {

    /**
     * Holds the navigation arguments. Only channelId is read, both for the config and when
     * navigating on a channel click.
     */
    private val channelViewModel: MessageListFragmentArgs by navArgs()

    @Inject
    lateinit var chatClient: ChatClient

    val binding by viewBinding(ChatFragmentMessageListBinding::bind)

    private val chatSettings: ChatSettings by lazy {
        ChatSettings(
            mentionsEnabled = true,
            mutingEnabled = true,
            reportMessageEnabled = true,
            linkDetectionEnabled = true,
            rightAlignMessages = false
        )
    }
    /**
     * Lazy because requireContext() and the injected chatClient are only usable once the fragment
     * is attached. The first view-model access builds it. Messages are grouped within a one-minute
     * window, which is 60,000 ms.
     */
    val messageListConfig by lazy {
        MessageListConfig(
            context = requireContext(),
            channelId = channelViewModel.channelId,
            chatClient = chatClient,
            messageGrouping = MessageGrouping.TimeWindow(TimeUnit.MINUTES.toMillis(1)),
        )
    }

    /**
     * Each delegate uses messageListConfig as its ViewModelProvider.Factory, so all three view
     * models are scoped to this fragment and built for the same channel.
     */
    private val messageListViewModel: MessageListViewModel by viewModels { messageListConfig }
    private val composerViewModel: MessageComposerViewModel by viewModels { messageListConfig }
    private val threadViewModel: AttachmentsPickerViewModel by viewModels { messageListConfig }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            IxretecChatTheme {
                // The user is collected as Compose state, so the screen recomposes when it
                // changes. The channel is read directly instead.
                val me by messageListViewModel.user.collectAsState()
                val channel = messageListViewModel.channel
                MessageListScreen(
                    channel = channel,
                    currentUser = me,
                    listViewModel = messageListViewModel,
                    composerViewModel = composerViewModel,
                    attachmentsPickerViewModel = threadViewModel,
                    tabFactories = AttachmentsPickerTabFactories.defaultFactories(),
                    currentState = messageListViewModel.currentMessagesState,
                    chatType = when (channel.extraData["chat_type"]) {
                        "dm" -> ChatType.DM
                        "group" -> ChatType.GROUP
                        else -> ChatType.COMMUNITY_MANAGEMENT
                    },
                    onChannelClick = {
                        findNavController().navigate(
                            ReplyDirections.actionToChannel(
                                channelViewModel.channelId,
                                it.getChatType()
                            )
                        )
                    },
                    onBackClick = { findNavController().navigateUp() },
                )
            }
        }
    }
}

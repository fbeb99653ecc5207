/*
 * Builds a chat channel screen from the Stream Compose components: a top bar, the message list, a
 * composer, and overlays for the attachment picker, the selected-message menu and the delete and
 * flag confirmation dialogs. Everything sits in one Box, so the overlays are drawn after the
 * Scaffold and stack above it. State lives in the three view models passed in: the composables
 * read it and send user input back as calls such as sendMessage, performMessageAction and
 * scrollToMessage. Showing the message menu calls a remembered openDialog that blurs the Scaffold,
 * and each of the menu's three callbacks calls closeDialog to clear the blur.
 */
package ui.chat.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResultType
import io.getstream.chat.android.compose.ui.components.AttachmentsPicker
import io.getstream.chat.android.compose.ui.components.AttachmentsPickerTabFactory
import io.getstream.chat.android.compose.ui.components.MentionSuggestionList
import io.getstream.chat.android.compose.ui.components.MessageOptionItemState
import io.getstream.chat.android.compose.ui.components.SelectedMessageMenu
import io.getstream.chat.android.compose.ui.components.SimpleDialog
import io.getstream.chat.android.compose.ui.components.defaultMessageOptionsState
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer
import io.getstream.chat.android.compose.ui.messages.list.MessageList
import io.getstream.chat.android.compose.ui.messages.list.rememberMessageListState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.list.MessageListState
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageOptionsState
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageState
import com.ixretec.ixretec.api.model.ChatType
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Lays out the screen and wires the callbacks. The default handlers act directly on the view
 * models: a composed message is sent, a long press selects the message, and a media preview result
 * scrolls to its message only for SHOW_IN_CHAT. Passing your own onMessageClick replaces the
 * sending step entirely, because the composer's send button only builds the message and hands it
 * to this callback.
 */
@Composable
public fun MessageListScreen(
    channel: Channel,
    currentUser: User?,
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    tabFactories: List<AttachmentsPickerTabFactory>,
    currentState: MessageListState,
    onMessageClick: (Message) -> Unit = { msg -> composerViewModel.sendMessage(msg) },
    onMessageLongClick: (Message) -> Unit = { msg -> listViewModel.selectMessage(msg) },
    onReactionClick: (MediaGalleryPreviewResult?) -> Unit = { result ->
        if (result != null && result.resultType == MediaGalleryPreviewResultType.SHOW_IN_CHAT) {
            // A null result or any other result type does nothing here.
            listViewModel.scrollToMessage(result.messageId, result.parentMessageId)
        }
    },
    onThreadClick: (Message) -> Unit = { msg -> listViewModel.scrollToMessage(msg.id, msg.parentId) },
    chatType: ChatType,
    onChannelClick: (Channel) -> Unit = {},
    onBackClick: () -> Unit = {},
    onAttachmentsClick: () -> Unit = { composerViewModel.dismissMessageActions() },
    onAttachmentClick: (Attachment) -> Unit = { attachment -> composerViewModel.removeSelectedAttachment(attachment) },
) {
    val isDialogVisible = remember { mutableStateOf(false) }
    // Blur applied to the screen content while the message menu is shown.
    val blurRadius = remember { mutableStateOf(0.dp) }

    // Remembered so the same lambda is passed to MessageMenus on every recomposition instead of a
    // new one each time.
    val openDialog: () -> Unit = remember {
        {
            isDialogVisible.value = true
            // Only the Scaffold's modifier reads this radius, so the menu and dialogs drawn later
            // in the Box stay sharp above blurred content.
            blurRadius.value = 10.dp
        }
    }

    val closeDialog: () -> Unit = remember {
        {
            isDialogVisible.value = false
            // Going back to 0.dp removes the blur entirely; each of the menu's action, reaction
            // and dismiss paths ends here.
            blurRadius.value = 0.dp
        }
    }

    // Children are drawn in order: Scaffold, attachment picker, message menu, then dialogs, so a
    // dialog covers the menu if both are shown.
    Box(modifier = Modifier.fillMaxSize()) {
        // The bottom inset is left out of the Scaffold because the composer adds its own
        // navigation bar and keyboard padding, which keeps it above the keyboard without padding
        // it twice.
        Scaffold(
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
            modifier = Modifier.fillMaxSize().blur(blurRadius.value),
            topBar = {
                TopAppBar(
                    title = {
                        MessageHeaderCenterContent(channel, chatType, currentUser, onChannelClick)
                    },
                    windowInsets = AppBarDefaults.topAppBarWindowInsets,
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.surface,
                )
            },
            bottomBar = {
                MessageComposer(
                    composerViewModel,
                    Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding().imePadding(),
                    headerContent = {
                        MessageComposerHeaderContent(it, chatType.isGroupChat(), onAttachmentsClick, onAttachmentClick)
                    },
                    mentionPopupContent = { users ->
                        MentionSuggestionList(
                            users,
                            itemContent = { user ->
                                MentionSuggestionListItem(user) { selectedUser ->
                                    composerViewModel.selectMention(selectedUser)
                                }
                            },
                        )
                    },
                    integrations = { messageComposerState ->
                        ComposerIntegration(
                            messageComposerState,
                            { attachmentsPickerViewModel.changeAttachmentState(true) },
                            messageComposerState.ownCapabilities,
                        )
                    },
                    input = { inputState ->
                        MessageInputComposer(inputState, { input -> composerViewModel.setMessageInput(input) })
                    },
                    trailingContent = { messageComposerState ->
                        TrailingInputContent(
                            messageComposerState.inputValue,
                            messageComposerState.coolDownTime,
                            messageComposerState.attachments,
                            messageComposerState.validationErrors,
                            messageComposerState.ownCapabilities,
                            messageComposerState.action is Edit,
                        ) { input, attachments ->
                            val message = composerViewModel.buildNewMessage(input, attachments)
                            // The message is built from the composer's current input and
                            // attachments, then handed to onMessageClick, which by default calls
                            // composerViewModel.sendMessage.
                            onMessageClick(message)
                        }
                    },
                )
            },
        ) { paddingValues ->
            MessageList(
                listViewModel,
                modifier = Modifier
                    .fillMaxSize()
                    .background(ChatTheme.colors.appBackground)
                    .padding(paddingValues),
                messagesLazyListState = rememberMessageListState(parentMessageId = currentState.parentMessageId),
                onMediaGalleryPreviewResult = { result ->
                    if (result != null) {
                        // Looks the message up by id in the list state; a result for a message the
                        // list doesn't hold is ignored.
                        val message = listViewModel.getMessageById(result.messageId)
                        if (message != null) {
                            when (result.resultType) {
                                // QUOTE starts a reply in the composer, and SHOW_IN_CHAT scrolls
                                // using the message's own id and parent id, so a thread reply is
                                // located inside its thread. Other result types are dropped.
                                MediaGalleryPreviewResultType.QUOTE -> composerViewModel.performMessageAction(Reply(message))
                                MediaGalleryPreviewResultType.SHOW_IN_CHAT -> listViewModel.scrollToMessage(message.id, message.parentId)
                                else -> {}
                            }
                        }
                    }
                },
                emptyContent = {},
                itemContent = { item ->
                    MessageListItem(
                        item,
                        chatType.isGroupChat(),
                        onMessageLongClick,
                        onThreadClick,
                        onImagePreviewResult = onReactionClick,
                    )
                },
            )
        }

        // Drawn above the Scaffold and not blurred, because it is a sibling of the Scaffold rather
        // than part of its content.
        AttachmentPicker(
            tabFactories = tabFactories,
            attachmentsPickerViewModel = attachmentsPickerViewModel,
            composerViewModel = composerViewModel
        )

        MessageMenus(
            listViewModel = listViewModel,
            composerViewModel = composerViewModel,
            openDialog = openDialog,
            closeDialog = closeDialog,
        )

        // Last child of the Box, so its confirmation dialogs sit on top of every other layer.
        MessageDialog(
            listViewModel = listViewModel,
        )
    }
}

/**
 * Slides the attachment picker up from the bottom edge while the picker view model reports
 * isShowingAttachments. It is opened from the composer's integration button through
 * changeAttachmentState(true). Choosing attachments hides the picker and adds them to the
 * composer; dismissing hides it and clears the picker's own selection.
 */
@Composable
public fun BoxScope.AttachmentPicker(
    tabFactories: List<AttachmentsPickerTabFactory>,
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    composerViewModel: MessageComposerViewModel,
) {
    // Read directly from the view model on each composition, so the picker follows
    // changeAttachmentState calls made elsewhere on this screen.
    val isShowingAttachments = attachmentsPickerViewModel.isShowingAttachments

    AnimatedVisibility(
        visible = isShowingAttachments,
        modifier = Modifier.background(Color.Transparent),
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        AttachmentsPicker(
            attachmentsPickerViewModel,
            { attachments ->
                attachmentsPickerViewModel.changeAttachmentState(false)
                // The picker is hidden first, then the chosen attachments go to the composer,
                // where they appear in its header.
                composerViewModel.addSelectedAttachments(attachments)
            },
            { _, _ -> },
            onDismiss = {
                attachmentsPickerViewModel.changeAttachmentState(false)
                attachmentsPickerViewModel.dismissAttachments()
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(350.dp),
            tabFactories = tabFactories,
        )
    }
}

/**
 * Shows a confirmation dialog for a pending Delete or Flag action held in
 * listViewModel.messageActions. Confirming runs deleteMessage or flagMessage on the action's
 * message, and cancelling removes only that action through dismissMessageAction. With no such
 * action it draws an empty Box.
 */
@Composable
public fun MessageDialog(
    listViewModel: MessageListViewModel,
) {
    val messageOptionItemState = listViewModel.messageActions

    // Only the first Delete is used if several are queued; the rest stay until later compositions
    // reach them.
    val deleteAction = messageOptionItemState.firstOrNull {
        it is Delete
    }

    Box(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()) {
        if (deleteAction != null) {
            SimpleDialog(
                stringResource(2132018330),
                stringResource(2132018329),
                { listViewModel.deleteMessage(deleteAction.message) },
                { listViewModel.dismissMessageAction(deleteAction) },
                Modifier.padding(16.dp),
            )
        }

        // Checked independently of the delete case, so if both actions are pending both dialogs
        // are drawn, with the flag dialog on top.
        val flagAction = messageOptionItemState.firstOrNull {
            it is Flag
        }

        if (flagAction != null) {
            SimpleDialog(
                stringResource(2132018339),
                stringResource(2132018338),
                { listViewModel.flagMessage(flagAction.message, null, emptyMap()) },
                { listViewModel.dismissMessageAction(flagAction) },
                Modifier.padding(16.dp),
            )
        }
    }
}

/**
 * The menu options and actions on a specific message.
 *
 * @param listViewModel The ViewModel used when searching for specific messages and
 * detecting the type of action we want to show.
 * @param openDialog Handles the opening of a dialog while the message menu is shown.
 * @param closeDialog Handles the closing of a dialog if an action is executed.
 */
@Composable
internal fun BoxScope.MessageMenus(
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
    openDialog: () -> Unit,
    closeDialog: () -> Unit,
) {
    // Null when no message is selected.
    val messageState = listViewModel.currentMessagesState.selectedMessageState
    // With no selection an empty Message is passed on so the menu can still compose;
    // MessageScreenMenu shows it only for options state and a non-empty message id.
    val selectedMessage = messageState?.message ?: Message()

    MessageScreenMenu(
        listViewModel = listViewModel,
        composerViewModel = composerViewModel,
        messageState = messageState,
        selectedMessage = selectedMessage,
        openDialog = openDialog,
        closeDialog = closeDialog,
    )
}

/**
 * The actual implementation of the menu shown for the selected message.
 *
 * @param listViewModel The ViewModel where we're able to query for various message types and actions.
 * @param composerViewModel The ViewModel where we perform any extra actions if needed.
 * @param messageState The state used to depict the type of action we want to perform.
 * @param selectedMessage The message we want to show actions for.
 * @param openDialog Handles opening a dialog if needed.
 * @param closeDialog Handles closing the dialog if necessary.
 */
@SuppressWarnings("LongMethod")
@Composable
public fun BoxScope.MessageScreenMenu(
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
    messageState: SelectedMessageState?,
    selectedMessage: Message,
    openDialog: () -> Unit,
    closeDialog: () -> Unit,
) {

    // Collected as Compose state, so a change of current user recomposes the menu and recomputes
    // the options.
    val user by listViewModel.user.collectAsState()
    // Without a selection no capabilities are granted, which limits the options
    // defaultMessageOptionsState can return.
    val ownCapabilities = messageState?.ownCapabilities ?: emptySet()
    val isGroupChat = listViewModel.isInThread
    val actions = defaultMessageOptionsState(selectedMessage, user, isGroupChat, ownCapabilities)
    // Survives recompositions and holds the option list actually shown in the menu.
    var type by remember { mutableStateOf(emptyList<MessageOptionItemState>()) }

    // only a non-empty list replaces the remembered options
    if (actions.isNotEmpty()) {
        // If a later composition produces no options, for example once the selection is cleared
        // while the menu is still fading out, the menu keeps the earlier items instead of
        // collapsing to an empty list.
        type = actions
    }

    // Fades out over 150 ms; during that time the content keeps rendering with the remembered
    // options.
    AnimatedVisibility(
        visible = (messageState is SelectedMessageOptionsState && selectedMessage.id.isNotEmpty()),
        enter = fadeIn(),
        exit = fadeOut(tween(150)),
    ) {
        // Re-checked inside the content because the content is still composed during the exit
        // animation, when this condition is already false; openDialog then only runs while the
        // menu is really selected.
        if (messageState is SelectedMessageOptionsState && selectedMessage.id.isNotEmpty()) {
            openDialog()
        }

        SelectedMessageMenu(
            selectedMessage,
            type,
            ownCapabilities,
            { action: MessageAction ->
                composerViewModel.performMessageAction(action)
                // The composer view model handles the action first, so an edit or a reply sets up
                // the input, and then the list view model applies it to the list state.
                listViewModel.performMessageAction(action)
                // Each menu exit path ends with closeDialog, which removes the blur set by
                // openDialog.
                closeDialog()
            },
            {
                // Opens the extended reaction picker for the same message; the blur is cleared
                // even though another overlay follows.
                listViewModel.selectExtendedReactions(selectedMessage)
                closeDialog()
            },
            Modifier.align(Alignment.BottomCenter),
            onDismiss = {
                listViewModel.removeOverlay()
                closeDialog()
            },
        )
    }
}

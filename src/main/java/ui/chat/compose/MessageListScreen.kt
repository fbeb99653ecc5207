package ui.chat.compose

import A.S_2
import A.T_2
import Ve.E_2
import Zc.g0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bd.MessageComposer
import com.ixretec.ixretec.api.model.ChatType
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import s0.w0_2

@Composable
public fun MessageListScreen(
    channel: Channel,
    currentUser: User?,
    listViewModel: qd.f_2,
    composerViewModel: qd.e_2,
    attachmentsPickerViewModel: qd.a_2,
    tabFactories: List<g0_2>,
    currentState: Ve.q_2,
    onMessageClick: (Message) -> Unit = { msg -> composerViewModel.E(msg) },
    onMessageLongClick: (Message) -> Unit = { msg -> listViewModel.Y(msg) },
    onReactionClick: (xc.h_2?) -> Unit = { result ->
        if (result != null && result.c() == xc.i_2.SHOW_IN_CHAT) {
            // The default handler acts only on SHOW_IN_CHAT results; a null result or any other
            // type is ignored.
            listViewModel.W(result.a(), result.b())
        }
    },
    onThreadClick: (Message) -> Unit = { msg -> listViewModel.W(msg.id, msg.parentId) },
    chatType: ChatType,
    onChannelClick: (Channel) -> Unit = {},
    onBackClick: () -> Unit = {},
    onAttachmentsClick: () -> Unit = { composerViewModel.t() },
    onAttachmentClick: (Attachment) -> Unit = { attachment -> composerViewModel.z(attachment) },
) {
    val isDialogVisible = remember { mutableStateOf(false) }
    // Blur applied to the screen content while the message menu is shown.
    val blurRadius = remember { mutableStateOf(0.dp) }

    // Remembered once so the same lambda instance reaches MessageMenus on every recomposition; it
    // must stay paired with closeDialog, which sets the blur back to 0.dp.
    val openDialog: () -> Unit = remember {
        {
            isDialogVisible.value = true
            blurRadius.value = 10.dp
        }
    }

    val closeDialog: () -> Unit = remember {
        {
            isDialogVisible.value = false
            blurRadius.value = 0.dp
        }
    }

    // Children stack in declaration order: the picker, menus and dialog draw above the Scaffold,
    // and only the Scaffold carries the blur, so these overlays stay sharp.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.only(T_2.a.f() + T_2.a.h()),
            modifier = Modifier.fillMaxSize().blur(blurRadius.value),
            topBar = {
                TopAppBar(
                    title = {
                        MessageListTitle(channel, chatType, currentUser, onChannelClick)
                    },
                    windowInsets = AppBarDefaults.topAppBarWindowInsets,
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.n(),
                )
            },
            bottomBar = {
                MessageComposer(
                    composerViewModel,
                    S_2.a(S_2.b(Modifier.fillMaxWidth().wrapContentHeight())),
                    headerContent = {
                        ComposerHeader(it, chatType.isGroupChat, onAttachmentsClick, onAttachmentClick)
                    },
                    mentionPopupContent = { users ->
                        Xc.k_2.f(
                            users,
                            itemContent = { user ->
                                MentionSuggestionItem(user) { selectedUser ->
                                    composerViewModel.C(selectedUser)
                                }
                            },
                        )
                    },
                    integrations = { messageComposerState ->
                        ComposerIntegrations(
                            messageComposerState,
                            { attachmentsPickerViewModel.p(true) },
                            messageComposerState.t(),
                        )
                    },
                    input = { inputState ->
                        ComposerInput(inputState, { input -> composerViewModel.I(input) })
                    },
                    trailingContent = { messageComposerState ->
                        ComposerTrailingContent(
                            messageComposerState.p(),
                            messageComposerState.m(),
                            messageComposerState.k(),
                            messageComposerState.v(),
                            messageComposerState.t(),
                            messageComposerState.i() is Te.e_2,
                        ) { input, attachments ->
                            val message = composerViewModel.q(input, attachments)
                            // The freshly built message goes to onMessageClick, whose default
                            // hands it back to composerViewModel.E.
                            onMessageClick(message)
                        }
                    },
                )
            },
        ) { paddingValues ->
            ed.y1_2.h0(
                listViewModel,
                modifier = Modifier
                    .fillMaxSize()
                    .background(g4.g_2.a().a())
                    .padding(paddingValues),
                messagesLazyListState = kd.D_2.b(parentMessageId = currentState.h()),
                onMessageReferenceClick = { result ->
                    if (result != null) {
                        // The reference only carries an id; if the message cannot be found in the
                        // list, the click does nothing.
                        val message = listViewModel.C(result.a())
                        if (message != null) {
                            // Only QUOTE and SHOW_IN_CHAT have an effect here; any other result
                            // type is ignored.
                            when (result.c()) {
                                xc.i_2.QUOTE -> composerViewModel.y(Te.m_2(message))
                                xc.i_2.SHOW_IN_CHAT -> listViewModel.W(message.id, message.parentId)
                                else -> {}
                            }
                        }
                    }
                },
                emptyContent = {},
                itemContent = { item ->
                    MessageListItem(
                        item,
                        chatType.isGroupChat,
                        onMessageLongClick,
                        onThreadClick,
                        onReactionClick,
                    )
                },
            )
        }

        // Declared after the Scaffold so the 350.dp picker draws over the composer rather than
        // inside its layout.
        AttachmentPicker(
            tabFactories = tabFactories,
            attachmentsPickerViewModel = attachmentsPickerViewModel,
            composerViewModel = composerViewModel
        )

        // Takes openDialog and closeDialog so that showing or dismissing the menu drives the blur
        // on the Scaffold.
        MessageMenus(
            listViewModel = listViewModel,
            composerViewModel = composerViewModel,
            openDialog = openDialog,
            closeDialog = closeDialog,
        )

        MessageDialog(
            listViewModel = listViewModel,
        )
    }
}

@Composable
public fun BoxScope.AttachmentPicker(
    tabFactories: List<g0_2>,
    attachmentsPickerViewModel: qd.a_2,
    composerViewModel: qd.e_2,
) {
    val isShowingAttachments = attachmentsPickerViewModel.A()

    AnimatedVisibility(
        visible = isShowingAttachments,
        modifier = Modifier.background(w0_2.b.f()),
        enter = androidx.compose.animation.g_2.z { it },
        exit = androidx.compose.animation.g_2.C { it },
    ) {
        Yc.f_2.i(
            attachmentsPickerViewModel,
            { attachments ->
                attachmentsPickerViewModel.p(false)
                // The picker is hidden before the chosen attachments go to the composer.
                composerViewModel.p(attachments)
            },
            { _, _ -> },
            onDismiss = {
                attachmentsPickerViewModel.p(false)
                attachmentsPickerViewModel.r()
            },
            modifier = Modifier
                .align(l0.c_2.a.b())
                .height(350.dp),
            tabFactories = tabFactories,
        )
    }
}

@Composable
public fun MessageDialog(
    listViewModel: qd.f_2,
) {
    val messageOptionItemState = listViewModel.B()

    // Only the first delete action is used, even if the list holds several.
    val deleteAction = messageOptionItemState.firstOrNull {
        it is Te.d_2
    }

    Box(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()) {
        // Delete and flag confirmations are independent checks, so both can be shown at once in
        // the same Box; with neither present the Box stays empty.
        if (deleteAction != null) {
            Ic.r_2.b(
                stringResource(2132018330),
                stringResource(2132018329),
                { listViewModel.u(deleteAction.a()) },
                { listViewModel.v(deleteAction) },
                Modifier.padding(16.dp),
            )
        }

        val flagAction = messageOptionItemState.firstOrNull {
            it is Te.f_2
        }

        if (flagAction != null) {
            Ic.r_2.b(
                stringResource(2132018339),
                stringResource(2132018338),
                { listViewModel.x(flagAction.a(), flagAction.a().text, emptyMap()) },
                { listViewModel.v(flagAction) },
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
    listViewModel: qd.f_2,
    composerViewModel: qd.e_2,
    openDialog: () -> Unit,
    closeDialog: () -> Unit,
) {
    val messageState = listViewModel.z().i()
    // Falls back to a default Message so the menu helpers always get a non-null message;
    // visibility below also requires a non-empty id.
    val selectedMessage = messageState?.a() ?: Message()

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
    listViewModel: qd.f_2,
    composerViewModel: qd.e_2,
    messageState: E_2?,
    selectedMessage: Message,
    openDialog: () -> Unit,
    closeDialog: () -> Unit,
) {

    // Collected as state, so a change of user recomposes this menu and recomputes the available
    // actions.
    val user by listViewModel.H().collectAsState()
    // With no selection there are no capabilities, so the options are computed from an empty set.
    val ownCapabilities = messageState?.b() ?: emptySet()
    val isGroupChat = listViewModel.I()
    val actions = Pc.g_2.i(selectedMessage, user, isGroupChat, ownCapabilities)
    // Holds the last non-empty option list, so if the selection clears and actions comes back
    // empty, the menu fading out still shows the options it had rather than going blank.
    var type by remember { mutableStateOf(emptyList<yc.a_2>()) }

    // only a non-empty list replaces the remembered options
    if (actions.isNotEmpty()) {
        type = actions
    }

    AnimatedVisibility(
        visible = (messageState is Ve.B_2 && selectedMessage.id.isNotEmpty()),
        enter = fadeIn(),
        exit = fadeOut(tween(150)),
    ) {
        // The content stays composed while the exit fade runs, so this repeats the visibility
        // check; without it the blur would be set again during fade-out after closeDialog had
        // cleared it.
        if (messageState is Ve.B_2 && selectedMessage.id.isNotEmpty()) {
            openDialog()
        }

        Uc.g_2.m(
            selectedMessage,
            type,
            ownCapabilities,
            { action: Te.h_2 ->
                composerViewModel.y(action)
                // The composer handles the action first, then the list view model, and only then
                // is the blur removed.
                listViewModel.R(action)
                closeDialog()
            },
            { listViewModel.X(selectedMessage) },
            Modifier.align(l0.c_2.a.b()),
            onDismiss = {
                listViewModel.S()
                closeDialog()
            },
        )
    }
}

// Stand-in for the Stream Chat SDK's compose components (io.getstream:stream-chat-android-compose, not served
// here): a confirm dialog, the @mention suggestions, the message menu (reactions and options) with the options a
// message offers the user, and the attachment picker with its tabs.
package io.getstream.chat.android.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Reply

@Composable
fun SimpleDialog(
    title: String,
    message: String,
    onPositiveAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onPositiveAction) { Text("OK") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

@Composable
fun MentionSuggestionList(
    users: List<User>,
    modifier: Modifier = Modifier,
    itemContent: @Composable (User) -> Unit,
) {
    Surface(modifier = modifier.fillMaxWidth(), elevation = 4.dp) {
        Column { users.forEach { itemContent(it) } }
    }
}

/** One option of the message menu: its title and the action it starts. */
data class MessageOptionItemState(val title: String, val action: MessageAction)

/**
 * The options the message offers the user: reply (send-reply), edit and delete of an own message (or any
 * with update-any-message / delete-any-message), flag of another's message (flag-message).
 */
fun defaultMessageOptionsState(
    selectedMessage: Message,
    currentUser: User?,
    isInThread: Boolean,
    ownCapabilities: Set<String>,
): List<MessageOptionItemState> {
    if (selectedMessage.id.isEmpty() || selectedMessage.deletedAt != null) return emptyList()
    val mine = selectedMessage.user.id == currentUser?.id
    /**
     * isInThread is ignored, and only reply, edit, delete and flag can appear; the SDK's version
     * offers more options, such as thread reply outside a thread and copy.
     */
    return listOfNotNull(
        MessageOptionItemState("Reply", Reply(selectedMessage)).takeIf { "send-reply" in ownCapabilities || "quote-message" in ownCapabilities },
        MessageOptionItemState("Edit message", Edit(selectedMessage))
            .takeIf { (mine && "update-own-message" in ownCapabilities) || "update-any-message" in ownCapabilities },
        MessageOptionItemState("Delete message", Delete(selectedMessage))
            .takeIf { (mine && "delete-own-message" in ownCapabilities) || "delete-any-message" in ownCapabilities },
        MessageOptionItemState("Flag message", Flag(selectedMessage)).takeIf { !mine && "flag-message" in ownCapabilities },
    )
}

/** The reaction types the menu offers, with what each shows. */
val reactionTypes = linkedMapOf("like" to "👍", "love" to "❤️", "wow" to "😮", "sad" to "😢")

@Composable
fun SelectedMessageMenu(
    message: Message,
    messageOptions: List<MessageOptionItemState>,
    ownCapabilities: Set<String>,
    onMessageAction: (MessageAction) -> Unit,
    onShowMoreReactionsSelected: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    Surface(modifier = modifier.fillMaxWidth(), elevation = 8.dp) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // onShowMoreReactionsSelected is never called in this stub, which shows only the four
            // fixed reactions; the SDK's menu has a button that opens the full reaction picker.
            if ("send-reaction" in ownCapabilities) {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    reactionTypes.forEach { (type, emoji) ->
                        Text(emoji, modifier = Modifier.clickable { onMessageAction(React(Reaction(message.id, type), message)) }.padding(8.dp))
                    }
                }
            }
            messageOptions.forEach { option ->
                Text(
                    option.title,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.fillMaxWidth().clickable { onMessageAction(option.action) }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
            Text(
                "Cancel",
                style = MaterialTheme.typography.body1,
                modifier = Modifier.fillMaxWidth().clickable { onDismiss() }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/** One tab of the attachment picker: what it offers to attach. */
interface AttachmentsPickerTabFactory {
    @Composable
    fun PickerTabContent(onAttachmentsSelected: (List<Attachment>) -> Unit)
}

@Composable
fun AttachmentsPicker(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    onAttachmentsSelected: (List<Attachment>) -> Unit,
    onTabClick: (Int, AttachmentsPickerTabFactory) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    tabFactories: List<AttachmentsPickerTabFactory> = emptyList(),
) {
    Surface(modifier = modifier.fillMaxWidth().background(MaterialTheme.colors.surface), elevation = 8.dp) {
        Column {
            // Every tab's content is stacked at once, onTabClick is never called, and the tabs
            // default to none here; the SDK's picker shows tab buttons, one tab's content at a
            // time, and gives default tabs.
            tabFactories.forEach { it.PickerTabContent(onAttachmentsSelected) }
            Text("Cancel", modifier = Modifier.fillMaxWidth().clickable { onDismiss() }.padding(16.dp))
        }
    }
}

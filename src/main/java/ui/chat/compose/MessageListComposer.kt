/*
 * Builds the parts of a chat message composer in Compose. These are the attachment button, the
 * placeholder label, the text input, a mention suggestion row, a header for a reply or edit with
 * its pending attachments, and the send button or cooldown indicator. Each part takes values from
 * a MessageComposerState or from plain arguments and reports user actions through callbacks; the
 * only local state is the text field's selection, which InputFieldComposer keeps. Permissions
 * arrive as capability strings: "send-message" controls the attachment row, the input's enabled
 * flag, the placeholder text and the send button, and "upload-file" controls the attachment
 * button.
 */
package ui.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.chat.android.ui.common.state.messages.composer.ValidationError
import com.ixretec.ixretec.R
import app.compose.ChatTheme
import app.cooldown.CoolDownIndicator
import app.telvanor.flipForLayoutDirection
import app.compose.AppTheme
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User

/**
 * Draws the leading attachment button. Without "send-message", a 12dp spacer replaces the row so
 * the input keeps a start gap. With "send-message" but no "upload-file", the row is drawn with
 * nothing in it.
 */
@Composable
internal fun ComposerIntegration(
  messageInputState: MessageComposerState,
  onAttachmentsClick: () -> Unit,
  ownCapabilities: Set<String>,
) {
  // Input that starts with a slash counts as a command; for example "/giphy cats" makes this true
  // and so turns the attachment button off.
  val isCommand = messageInputState.inputValue.startsWith("/")

  // Attachments are allowed only when no command is typed, no mention suggestions are open and
  // there are no validation errors; any one of these disables the button.
  val attachEnabled = !isCommand &&
    messageInputState.mentionSuggestions.isEmpty() &&
    messageInputState.validationErrors.isEmpty()

  val canSendMessages = ownCapabilities.contains("send-message")
  val canUploadFiles = ownCapabilities.contains("upload-file")

  if (canSendMessages) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      if (canUploadFiles) {
        IconButton(
          onClick = onAttachmentsClick,
          modifier = Modifier.padding(4.dp),
          enabled = attachEnabled,
        ) {
          val painter = painterResource(id = R.drawable.stream_compose_ic_attachments)

          // The tint follows attachEnabled, so the disabled look always matches the button's
          // enabled flag.
          Icon(
            painter = painter,
            contentDescription = stringResource(id = R.string.stream_compose_attachment),
            tint = if (attachEnabled) ChatTheme.colors.iconTint else ChatTheme.colors.disabledIconTint,
          )
        }
      }
    }
  } else {
    Spacer(modifier = Modifier.width(12.dp))
  }
}

/**
 * Placeholder text for the empty input: the composer hint when the user holds "send-message",
 * otherwise the cooldown default string.
 */
@Composable
internal fun ComposerLabel(
  ownCapabilities: Set<String>,
) {
  val canSendMessages = ownCapabilities.contains("send-message")
  Text(
    text = if (canSendMessages) stringResource(id = R.string.stream_compose_message_composer_hint)

    else stringResource(id = R.string.stream_compose_cooldown_default),
    color = AppTheme.colors.textSecondary,
    style = MaterialTheme.typography.body1,
  )
}

/**
 * A wrapper around the basic inner input field.
 *
 * @param value The input [String] text to be shown in the text field.
 * @param modifier Modifiers to be applied on the text field.
 * @param onValueChange Handler when the message changes.
 * @param enabled If the component is enabled for user input.
 * @param maxLines The maximum number of lines displayed by the text field.
 * @param contentPadding Custom padding for the content within the [BasicTextField].
 * @param keyboardOptions Keyboard configuration options, such as capitalization.
 * @param decorationBox Allows customizing the input text field.
 */

@Composable
internal fun InputFieldComposer(
  value: String,
  modifier: Modifier = Modifier,
  onValueChange: (String) -> Unit,
  enabled: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  contentPadding: PaddingValues = PaddingValues(16.dp, 8.dp),
  keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
  decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
  // Keeps the full TextFieldValue, including selection and composition, across recompositions. It
  // is remembered without a key; its text is replaced from value on every pass below, so in
  // practice only the selection carries over.
  var inputValue by remember { mutableStateOf(TextFieldValue(value)) }

  // The shown value always carries the external text; the cursor jumps to its end when needed
  val selection = if (shouldMoveCursorToEnd(inputValue)) TextRange(value.length) else inputValue.selection
  // copy keeps the remembered composition range and swaps in the external text, so the field never
  // shows text the caller does not hold.
  val textFieldValue = inputValue.copy(text = value, selection = selection)

  val contentDescription = stringResource(id = R.string.stream_compose_message_composer_description_label)
  val colors = TextFieldDefaults.textFieldColors()

  // Padding comes after fillMaxWidth, so the content padding sits inside the full-width field; the
  // semantics label gives accessibility services a name for the field.
  val updatedModifier =
    modifier
      .fillMaxWidth()
      .padding(contentPadding)
      .semantics {
        this.contentDescription = contentDescription
      }

  // Stores every edit locally but forwards only changes to the text; a cursor move or selection
  // change leaves the text the same and so never calls onValueChange.
  val processInputChange = { newInputValue: TextFieldValue ->
    inputValue = newInputValue
    if (value != newInputValue.text) {
      onValueChange(newInputValue.text)
    }
  }

  // singleLine is derived from maxLines: passing 1 gives a single-line field, and any larger value
  // gives a multi-line field capped at that count.
  BasicTextField(
    value = textFieldValue,
    onValueChange = processInputChange,
    modifier = updatedModifier,
    enabled = enabled,
    textStyle = MaterialTheme.typography.body1,
    keyboardOptions = keyboardOptions,
    singleLine = maxLines == 1,
    maxLines = maxLines,
    cursorBrush = SolidColor(colors.cursorColor(isError = false).value),
    decorationBox = { innerTextField -> decorationBox(innerTextField) },
  )
}

/*** Message suggestion list item ***/
@Composable
internal fun MentionSuggestionListItem(
  user: User,
  onMentionSelected: (User) -> Unit,
) {
  // One row of the mention suggestion list. clickable comes before padding, so a tap anywhere in
  // the padded area reports this user, not only a tap on the avatar or name.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable {
        onMentionSelected(user)
      }
      .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    UserAvatar(
      user = user,
    )

    Text(
      modifier = Modifier.padding(start = 8.dp),
      text = user.name,
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.subtitle1,
      maxLines = 1,
    )
  }
}

/*** In-message composer content ***/
@Composable
internal fun MessageComposerHeaderContent(
  messageComposerState: MessageComposerState,
  colorBySender: Boolean,
  onCancelAction: () -> Unit,
  onAttachmentRemoved: (Attachment) -> Unit,
) {
  // Nothing is drawn, not even the divider, unless there is a pending action or at least one
  // attachment.
  val messageAction = messageComposerState.action
  val attachments = messageComposerState.attachments
  if (messageAction != null || attachments.isNotEmpty()) {
    Column(modifier = Modifier.fillMaxWidth()) {
      // A Reply shows the quoted message. Any other non-null action falls through to the row
      // below, which always shows the edit icon and edit label.
      if (messageAction is Reply) {
        QuotedReplyHeader(
          messageAction = messageAction,
          colorBySender = colorBySender,
          onCancelAction = onCancelAction,
          onAttachmentRemoved = onAttachmentRemoved,
        )
      } else {
        if (messageAction != null) {
          // Medium content alpha dims the edit icon, the label and the close icon together.
          CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // SpaceBetween places the icon at the start and the close button at the end, with the
            // label in the middle and equal gaps on either side.
            Row(
              modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Icon(
                painter = painterResource(id = R.drawable.stream_compose_ic_edit_message),
                contentDescription = null,
              )

              Text(
                text = stringResource(id = R.string.stream_compose_edit_message),
                style = MaterialTheme.typography.caption,
              )

              IconButton(
                onClick = onCancelAction,
              ) {
                Icon(
                  imageVector = Icons.Default.Close,
                  contentDescription = stringResource(id = android.R.string.cancel),
                )
              }
            }
          }
        }
      }

      // Complex attachment types as dedicated composables
      if (messageComposerState.attachments.isNotEmpty() && messageAction !is Edit) {
        // Pending attachments are skipped while an Edit is active, even if the state holds some.
        Box(modifier = Modifier.padding(16.dp)) {
          // The first factory whose predicate accepts the whole attachment list draws them; if
          // none matches, the box stays empty.
          val attachmentsFactory =
            ChatTheme.attachmentFactories.firstOrNull {
              it.predicate(messageComposerState.attachments)
            }

          attachmentsFactory?.content?.invoke(
            Modifier.fillMaxWidth().wrapContentHeight(),
            messageComposerState.attachments,
            onAttachmentRemoved,
          )
        }
      }

      // The divider closes the header whenever the header is shown, separating it from the input
      // row.
      Divider(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 4.dp),
        color = colorResource(id = R.color.composer_divider),
        thickness = 1.dp,
      )
    }
  }
}

/**
 * As a RowScope extension, this function can use weight, so the field takes whatever width its
 * siblings in the composer row leave over.
 */
@Composable
internal fun RowScope.MessageInputComposer(
  messageComposerState: MessageComposerState,
  onValueChange: (String) -> Unit,
  /** Shown in the input field while it is empty. Defaults to [ComposerLabel]. */
  decorationBox: @Composable (composerState: MessageComposerState) -> Unit = {
    ComposerLabel(ownCapabilities = messageComposerState.ownCapabilities)
  },
) {
  val message = messageComposerState.inputValue
  // The field shows at most 8 lines and is disabled when the user lacks "send-message".
  InputFieldComposer(
    value = message,
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .weight(1f),
    onValueChange = onValueChange,
    enabled = messageComposerState.ownCapabilities.contains("send-message"),
    maxLines = 8,
    decorationBox = { innerTextField ->
      Column {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The Box stacks the placeholder over the inner text field, so both start at the same
          // position.
          Box(modifier = Modifier.weight(1f)) {
            innerTextField()

            // The placeholder is drawn only while the input text is empty, so the first typed
            // character hides it.
            if (message.isEmpty()) {
              decorationBox(messageComposerState)
            }
          }
        }
      }
    },
  )
}

/**
 * Renders the quoted message of a reply: a coloured side bar, a sender line, an optional
 * attachment preview and the text, with a close button at the end.
 */
@Composable
internal fun QuotedReplyHeader(
  messageAction: MessageAction,
  colorBySender: Boolean,
  onCancelAction: () -> Unit,
  onAttachmentRemoved: (Attachment) -> Unit = {},
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .background(MaterialTheme.colors.surface),
    horizontalArrangement = Arrangement.SpaceBetween,
  ) {
    // IntrinsicSize.Max lets the 4dp bar below stretch to the column's full height. The weight of
    // 2.5 against the close box's 0.3 splits the row width about 89 to 11 percent (2.5 / 2.8 ≈
    // 0.89).
    Row(
      modifier = Modifier
        .height(IntrinsicSize.Max)
        .weight(2.5f),
      horizontalArrangement = Arrangement.Start,
    ) {
      Box(
        modifier = Modifier
          .width(4.dp)
          .fillMaxHeight()
          .then(
            if (colorBySender) {
              Modifier.background(UserAvatarColor(name = messageAction.message.user.name))
            } else {
              Modifier.background(MaterialTheme.colors.primary)
            },
          ),
      )

      Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
      ) {
        // The string resource is used as a format pattern, with the sender's name as its argument.
        Text(
          text = stringResource(id = R.string.stream_compose_replying_to).format(messageAction.message.user.name),
          color = MaterialTheme.colors.primary,
          style = MaterialTheme.typography.body2,
        )

        // Complex attachment types as dedicated composables
        if (messageAction.message.attachments.isNotEmpty() && messageAction !is Edit) {
          // Factories are chosen the same way as in the header content, but this preview has a
          // fixed size of 200 by 100 dp and sits below the sender line.
          val attachmentsFactory =
            ChatTheme.attachmentFactories.firstOrNull {
              it.predicate(messageAction.message.attachments)
            }

          attachmentsFactory?.content?.invoke(
            Modifier.padding(top = 16.dp).size(200.dp, 100.dp),
            messageAction.message.attachments,
            onAttachmentRemoved,
          )
        }

        // Simple text for the input
        if (messageAction.message.text.isNotEmpty()) {
          // Only non-empty text is shown, cut to one line with an ellipsis.
          Text(
            text = messageAction.message.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
          )
        }
      }
    }

    // fill = true makes the close box take its full weighted share of the row.
    Box(
      modifier = Modifier
        .weight(0.3f, fill = true)
        .align(Alignment.CenterVertically),
    ) {
      IconButton(
        onClick = onCancelAction,
      ) {
        Icon(
          imageVector = Icons.Default.Close,
          contentDescription = stringResource(id = android.R.string.cancel),
        )
      }
    }
  }
}

/**
 * Shows either a cooldown countdown or the send button at the end of the input row.
 */
@Composable
internal fun TrailingInputContent(
  value: String,
  coolDownTime: Int,
  attachments: List<Attachment>,
  validationErrors: List<ValidationError>,
  ownCapabilities: Set<String>,
  isEnabled: Boolean,
  onSendMessage: (String, List<Attachment>) -> Unit,
) {
  val canSendMessages = ownCapabilities.contains("send-message")

  // Sending needs non-blank text or at least one attachment, plus no validation errors. For
  // example, "   " with no attachments gives false, while empty text with one attachment gives
  // true. lazy delays the check until the value is first read while the button is built.
  val isSendAllowed by lazy { (value.isNotBlank() || attachments.isNotEmpty()) && validationErrors.isEmpty() }
  val contentDescription = stringResource(id = R.string.stream_compose_send_message)

  // The indicator appears only when a cooldown is running and the composer is disabled;
  // coolDownTime 5 with isEnabled true still shows the button.
  if (coolDownTime > 0 && !isEnabled) {
    CoolDownIndicator(coolDownTime)
  } else {
    // onClick checks isSendAllowed again, so the callback fires only when the same rule that sets
    // enabled is met.
    IconButton(
      onClick = {
        if (isSendAllowed) {
          onSendMessage(value, attachments)
        }
      },
      modifier = Modifier
        .semantics {
          this.contentDescription = contentDescription
        }
        .padding(4.dp),
      enabled = canSendMessages && isSendAllowed,
    ) {
      // The current layout direction is passed to flipForLayoutDirection before the icon is
      // rotated by a fixed 90 degrees.
      val layoutDirection = LocalLayoutDirection.current

      Icon(
        painter = painterResource(id = R.drawable.stream_compose_ic_send),
        contentDescription = stringResource(id = R.string.stream_compose_cd_send_message),
        modifier = Modifier
          .flipForLayoutDirection(layoutDirection)
          .rotate(90f),
        tint = when {
          // The icon uses the primary colour whenever sending is allowed, whether or not the user
          // holds "send-message"; that capability affects only the enabled flag.
          isSendAllowed -> MaterialTheme.colors.primary
          else -> ChatTheme.colors.iconTint
        },
      )
    }
  }
}

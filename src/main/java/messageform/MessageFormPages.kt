/*
 * Draws the pages of the message form: the channel list, the message types of a channel, and the
 * details form of each message kind. Each of the five kind forms passes its details to the private
 * DetailsForm, along with a lambda that copies the details with a new title and text. Edits
 * therefore return through onDetailsChange as the same details class. DetailsForm gives the caller
 * a validation check once. Calling the check turns on the error display and returns whether the
 * latest title is non-blank.
 */
package messageform

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.ui.message_write.compose.FormChannel
import com.ixretec.ixretec.ui.message_write.compose.LocationState
import com.ixretec.ixretec.ui.message_write.compose.MessageDetails
import com.ixretec.ixretec.ui.message_write.compose.MessageForm
import com.ixretec.ixretec.ui.message_write.compose.MessageFormUiState
import com.ixretec.ixretec.util.MsgTypeUtils
import messagedetails.BasicDetails
import messagedetails.EntityDetails
import messagedetails.IssueDetails
import messagedetails.SimpleDetails
import messagedetails.StandardDetails
import steps.ChannelSelectStepView

/** Page 0: the channels to post in (steps.ChannelSelectStepView, the picked one underlined); a tap picks one. */
@Composable
fun ChannelPage(channels: List<FormChannel>, onClickChannel: (FormChannel) -> Unit) =
    ChannelSelectStepView(MessageFormUiState.Channels(channels), onChannelSelected = onClickChannel)

/** Page 1: whom the message goes to (the targeting summary) and the channel's message types; a tap picks one. */
@Composable
fun MsgTypePage(
    channel: FormChannel,
    company: Company?,
    summaryTitle: CharSequence,
    summaryText: CharSequence,
    onClickEntityInfo: (Company) -> Unit,
    onClickSummaryLine: () -> Unit,
    onClickWriteTarget: (FormChannel) -> Unit,
    onMsgType: (MsgTypeEnum) -> Unit
) {
    // The context is read here because the label lookup in the forEach below needs a Context to
    // resolve each type's label.
    val context = LocalContext.current
    Column {
        // The entity header appears only when a company is given, and tapping it passes that same
        // company back.
        company?.let { app.compose.EntityInfo(it) { onClickEntityInfo(it) } }
        // The whole summary block is one tap target. Title and text are turned into plain strings
        // before drawing, so any spans in the CharSequence are not shown.
        Column(Modifier.fillMaxWidth().clickable { onClickSummaryLine() }.padding(16.dp)) {
            Text(summaryTitle.toString(), style = MaterialTheme.typography.subtitle1)
            Text(summaryText.toString(), style = MaterialTheme.typography.body2)
        }
        // Tapping the channel name passes back the channel itself, not a message type.
        Text(channel.name, Modifier.clickable { onClickWriteTarget(channel) }.padding(16.dp), style = MaterialTheme.typography.caption)
        // There is one full-width row per message type, in the channel's order. An empty list
        // leaves only the rows above.
        channel.messageTypes.forEach { type ->
            Text(MsgTypeUtils.getLabel(context, type), Modifier.fillMaxWidth().clickable { onMsgType(type) }.padding(16.dp))
        }
    }
}

/**
 * The copy lambda keeps the concrete details class. For example, editing the title of a
 * BasicDetails yields another BasicDetails, so the caller gets the kind it passed in.
 */
@Composable
fun BasicMessageForm(
    form: MessageForm, details: BasicDetails, isPrivate: Boolean, onValidationCheck: (() -> Boolean) -> Unit,
    showError: MutableState<Boolean>, onSend: () -> Unit, onDetailsChange: (MessageDetails) -> Unit, onClickSummaryLine: () -> Unit
) = DetailsForm(details, isPrivate, onDetailsChange, onValidationCheck) { t, c -> details.copy(title = t, content = c) }

/**
 * This is the entity kind on the same title and text form; the copies are EntityDetails.
 */
@Composable
fun EntityMessageForm(
    form: MessageForm, entity: CommunityEntity?, details: EntityDetails, isPrivate: Boolean, onDetailsChange: (MessageDetails) -> Unit,
    onValidationCheck: (() -> Boolean) -> Unit, showError: MutableState<Boolean>, onSend: () -> Unit, onClickSummaryLine: () -> Unit
) = DetailsForm(details, isPrivate, onDetailsChange, onValidationCheck) { t, c -> details.copy(title = t, content = c) }

/**
 * This is the simple kind on the same form; the copies are SimpleDetails.
 */
@Composable
fun SimpleMessageForm(
    form: MessageForm, details: SimpleDetails, isPrivate: Boolean, onDetailsChange: (MessageDetails) -> Unit,
    onValidationCheck: (() -> Boolean) -> Unit, showError: MutableState<Boolean>, onSend: () -> Unit, onClickSummaryLine: () -> Unit
) = DetailsForm(details, isPrivate, onDetailsChange, onValidationCheck) { t, c -> details.copy(title = t, content = c) }

/**
 * This is the standard kind on the same form; the copies are StandardDetails.
 */
@Composable
fun StandardMessageForm(
    form: MessageForm, details: StandardDetails, isPrivate: Boolean, onDetailsChange: (MessageDetails) -> Unit,
    onValidationCheck: (() -> Boolean) -> Unit, showError: MutableState<Boolean>, onSend: () -> Unit, onClickSummaryLine: () -> Unit
) = DetailsForm(details, isPrivate, onDetailsChange, onValidationCheck) { t, c -> details.copy(title = t, content = c) }

/**
 * This is the issue kind on the same title and text form; the copy lambda yields IssueDetails.
 */
@Composable
fun IssueMessageForm(
    form: MessageForm, details: IssueDetails, issueTypes: List<IssueType>, isPrivate: Boolean, onDetailsChange: (MessageDetails) -> Unit,
    showError: MutableState<Boolean>, onValidationCheck: (() -> Boolean) -> Unit, onSend: () -> Unit, onClickSummaryLine: () -> Unit,
    locationState: LocationState, onRequestLocationEnabled: () -> Unit, onLocationStateChange: (LocationState) -> Unit,
    onLocation: (LatLng) -> Unit, onLocationStringChange: (String) -> Unit
) = DetailsForm(details, isPrivate, onDetailsChange, onValidationCheck) { t, c -> details.copy(title = t, content = c) }

// The title (required: the form's validation check marks it when empty) and the text of a message.
@Composable
private fun DetailsForm(
    details: MessageDetails,
    isPrivate: Boolean,
    onDetailsChange: (MessageDetails) -> Unit,
    onValidationCheck: (() -> Boolean) -> Unit,
    copy: (String, String) -> MessageDetails
) {
    // This starts false, so a fresh form shows no error. It turns true only when the caller runs
    // the check, and remember keeps it across recompositions.
    var checked by remember { mutableStateOf(false) }
    // The check is created once, so it must read the latest details through this state. Otherwise
    // it would judge the title from the first composition and report a title typed later as still
    // empty.
    val current by rememberUpdatedState(details)
    // Keyed on Unit, this runs once while the form stays in the composition, so the caller
    // receives one check function. For example, a title of two spaces makes the check return false
    // and the title field turns red.
    LaunchedEffect(Unit) { onValidationCheck { checked = true; current.title.isNotBlank() } }
    Column(Modifier.padding(16.dp)) {
        // A private message shows a notice above the fields.
        if (isPrivate) Text(stringResource(R.string.message_form_private_notice))
        // Each keystroke builds new details through copy and keeps the current text. The field
        // shows only what the caller feeds back as details.title.
        TextField(
            value = details.title,
            onValueChange = { onDetailsChange(copy(it, details.content)) },
            label = { Text(stringResource(R.string.message_form_title)) },
            isError = checked && details.title.isBlank(),
            modifier = Modifier.fillMaxWidth()
        )
        // This uses the same condition as the title field's isError, so the text and the red field
        // appear and disappear together. For example, both clear as soon as a non-blank title is
        // typed after a failed check.
        if (checked && details.title.isBlank()) Text(stringResource(R.string.error_field_required), color = MaterialTheme.colors.error)
        // The message text has no required rule and never shows an error.
        TextField(
            value = details.content,
            onValueChange = { onDetailsChange(copy(details.title, it)) },
            label = { Text(stringResource(R.string.message_form_content)) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
    }
}

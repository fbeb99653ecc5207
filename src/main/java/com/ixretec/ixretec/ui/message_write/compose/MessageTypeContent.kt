/*
 * Picks the content of one pager page by index: page 0 lists channels, page 1 offers the
 * message-type choice for the selected channel, and page 2 shows the form that matches the
 * selected message's details type. Pages 1 and 2 render nothing until uiState reaches the matching
 * selection state, and any other index renders nothing. Callbacks and the shared showError flag
 * are passed straight through to the chosen page composable.
 */
package com.ixretec.ixretec.ui.message_write.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.google.android.gms.maps.model.LatLng
import messagedetails.BasicDetails
import messagedetails.EntityDetails
import messagedetails.IssueDetails
import messagedetails.SimpleDetails
import messagedetails.StandardDetails
import messageform.BasicMessageForm
import messageform.ChannelPage
import messageform.EntityMessageForm
import messageform.IssueMessageForm
import messageform.MsgTypePage
import messageform.SimpleMessageForm
import messageform.StandardMessageForm

@Composable
internal fun MessageTypeContent(
    index: Int,
    uiState: MessageFormUiState,
    onSelectChannel: (FormChannel) -> Unit,
    company: Company?,
    summaryTitle: CharSequence,
    summaryText: CharSequence,
    onClickEntityInfo: (Company) -> Unit,
    onClickSummaryLine: () -> Unit,
    onClickWriteTarget: (FormChannel) -> Unit,
    onMsgType: (MsgTypeEnum) -> Unit,
    account: Account?,
    onValidationCheck: (() -> Boolean) -> Unit,
    showError: MutableState<Boolean>,
    onSend: () -> Unit,
    onDetailsChange: (MessageDetails) -> Unit,
    entity: CommunityEntity?,
    issueTypes: List<IssueType>,
    locationState: LocationState,
    onRequestLocationEnabled: () -> Unit,
    onLocationStateChange: (LocationState) -> Unit,
    onLocation: (LatLng) -> Unit,
    onLocationStringChange: (String) -> Unit
) {
    when (index) {
        0 -> ChannelPage(channels = uiState.channels, onClickChannel = onSelectChannel)
        1 -> {
            // A safe cast is used so that page 1 stays blank, instead of throwing, before a
            // channel is chosen.
            val state = uiState as? MessageFormUiState.HasSelectedChannel
            if (state != null) {
                MsgTypePage(
                    state.channel,
                    company,
                    summaryTitle,
                    summaryText,
                    onClickEntityInfo,
                    onClickSummaryLine,
                    onClickWriteTarget,
                    onMsgType
                )
            }
        }
        2 -> {
            // Likewise, page 2 stays blank until uiState holds a selected message type.
            val state = uiState as? MessageFormUiState.HasSelectedMsgType
            if (state != null) {
                val form = state.form
                // Dispatch is on the runtime type of form.details. Each form gets a flag that is
                // true only for a non-null account with PRIVATE visibility, so a null account
                // counts as not private. Arguments are positional and their order differs between
                // forms; for example, IssueMessageForm takes showError before onValidationCheck,
                // while BasicMessageForm takes onValidationCheck first, so check each signature
                // when editing. Only IssueMessageForm receives issue types and location callbacks,
                // and EntityMessageForm also gets the possibly null entity. Any other details type
                // shows a plain text notice.
                when (form.details) {
                    is BasicDetails -> BasicMessageForm(
                        form,
                        form.details as BasicDetails,
                        account?.visibility == Account.Visibility.PRIVATE,
                        onValidationCheck,
                        showError,
                        onSend,
                        onDetailsChange,
                        onClickSummaryLine
                    )
                    is EntityDetails -> EntityMessageForm(
                        form,
                        entity,
                        form.details as EntityDetails,
                        account?.visibility == Account.Visibility.PRIVATE,
                        onDetailsChange,
                        onValidationCheck,
                        showError,
                        onSend,
                        onClickSummaryLine
                    )
                    is SimpleDetails -> SimpleMessageForm(
                        form,
                        form.details as SimpleDetails,
                        account?.visibility == Account.Visibility.PRIVATE,
                        onDetailsChange,
                        onValidationCheck,
                        showError,
                        onSend,
                        onClickSummaryLine
                    )
                    is StandardDetails -> StandardMessageForm(
                        form,
                        form.details as StandardDetails,
                        account?.visibility == Account.Visibility.PRIVATE,
                        onDetailsChange,
                        onValidationCheck,
                        showError,
                        onSend,
                        onClickSummaryLine
                    )
                    is IssueDetails -> IssueMessageForm(
                        form,
                        form.details as IssueDetails,
                        issueTypes,
                        account?.visibility == Account.Visibility.PRIVATE,
                        onDetailsChange,
                        showError,
                        onValidationCheck,
                        onSend,
                        onClickSummaryLine,
                        locationState,
                        onRequestLocationEnabled,
                        onLocationStateChange,
                        onLocation,
                        onLocationStringChange
                    )
                    else -> Text("Unsupported message type")
                }
            }
        }
        else -> {}
    }
}

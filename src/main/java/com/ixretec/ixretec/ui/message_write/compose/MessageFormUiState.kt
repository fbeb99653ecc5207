package com.ixretec.ixretec.ui.message_write.compose

import androidx.annotation.StringRes
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList

/** A channel the new message form can post in: its type, name, targets and the message types it takes. */
data class FormChannel(
    val id: String,
    val name: String,
    val type: String?,
    val targets: QuickList?,
    val messageTypes: List<MsgTypeEnum>,
    val image: File? = null,
    val isSelected: Boolean = false
)

/** A page's title: a string resource with its format arguments. */
class StepTitle(@StringRes val resId: Int, vararg val args: Any)

/** The details a message type's form fills in; sendMessage makes the message from them. */
abstract class MessageDetails {
    abstract val title: String
    abstract val content: String
}

/** A message type of the form. */
data class MessageType(val type: MsgTypeEnum)

/** The selected type's form: its type and the details entered so far. */
data class MessageForm(val messageType: MessageType, val details: MessageDetails)

/** Where the issue form stands with the device's location. */
enum class LocationState { UNKNOWN, REQUESTED, FOUND }

/** The pages of the new message form: the channels, then the selected channel, then the selected type's form. */
sealed class MessageFormUiState {
    abstract val channels: List<FormChannel>
    abstract val errorMessage: String?

    /** The channel page's title. */
    val title: StepTitle? get() = StepTitle(R.string.message_form_pick_channel)

    data class Channels(override val channels: List<FormChannel>, override val errorMessage: String? = null) : MessageFormUiState()

    open class HasSelectedChannel(
        override val channels: List<FormChannel>,
        val channel: FormChannel,
        override val errorMessage: String? = null
    ) : MessageFormUiState()

    class HasSelectedMsgType(channels: List<FormChannel>, channel: FormChannel, val form: MessageForm, errorMessage: String? = null) :
        HasSelectedChannel(channels, channel, errorMessage)
}

package app.switches

import androidx.compose.ui.text.input.KeyboardType

/** A switch of PollSwitchList; a checked one with a textInput shows its field, supportingText its error. */
data class SwitchItem(
    val id: String,
    val label: String,
    val checked: Boolean,
    val textInput: TextInput? = null,
    val supportingText: SupportingText? = null,
)

/** A switch's field: its value, keyboard and the largest number it takes. */
data class TextInput(val value: String, val keyboardType: KeyboardType = KeyboardType.Text, val maxValue: Int? = null)

data class SupportingText(val text: String)

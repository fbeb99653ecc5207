/*
 * Shows an optional time in a read-only outlined field; pressing the field opens
 * LegacyTimePickerDialog, and the trailing icon clears the value. The caller owns the time: this
 * code reports choices and clears only through onTimeChange and redraws from the time it is given.
 * The isOpen state links the press collector, which sets it, to the dialog's dismiss lambda, which
 * resets it. Error text, when present, takes the place of the helper text below the field.
 */
package app.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun TimePicker(
    time: LocalTime?,
    @StringRes labelRes: Int? = R.string.hint,
    onTimeChange: (LocalTime?) -> Unit,
    error: String? = null,
    helper: String? = null,
    enabled: Boolean = true,
    style: FormatStyle = FormatStyle.SHORT,
) {
    val focusManager = LocalFocusManager.current
    // The formatter is rebuilt on each recomposition and formats using the default locale with the
    // given style.
    val formatter = DateTimeFormatter.ofLocalizedTime(style)
    // A null time yields an empty string, which also hides the clear icon.
    val text = time?.format(formatter)
        .orEmpty()
    val interactionSource =
        remember {
            MutableInteractionSource()
        }

    var isOpen by remember {
        mutableStateOf(false)
    }
    // Pressing the read-only field opens the dialog instead of focusing it
    LaunchedEffect(interactionSource) {
        // The interaction source is remembered, so this collector starts once and runs for as long
        // as the composable stays composed.
        interactionSource.interactions.collect {
            when (it) {
                is PressInteraction.Press -> {
                    isOpen = true
                    // Removes the focus the press would otherwise leave on the field while the
                    // dialog is open.
                    focusManager.clearFocus()
                }
            }
        }
    }
    // The trailing lambda resets isOpen, so a later press can open the dialog again.
    LegacyTimePickerDialog(
        isOpen,
        time,
        onTimeChange,
    ) { isOpen = false }
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            isError = error != null,
            label = if (labelRes != null) {
                { Text(stringResource(labelRes)) }
            } else {
                null
            },
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {},
            value = text,
            enabled = enabled,
            readOnly = true,
            trailingIcon = {
                if (text.isNotEmpty()) {
                    Icon(
                        painterResource(R.drawable.ic_clear),
                        "Clear",
                        Modifier.clickable { onTimeChange(null) },
                    )
                }
            },
            singleLine = true,
            maxLines = 1,
            interactionSource = interactionSource,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Error takes priority over helper. If both are null, the row stays empty.
            if (error != null) {
                Text(
                    error,
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            } else if (helper != null) {
                Text(
                    helper,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/*
 * Renders a read-only date field, and optionally a time field, that open the platform date and
 * time dialogs when tapped, and reports each pick through one callback as a LocalDateTime or null.
 * A completed press on a field's interaction source sets a remembered visibility flag. That flag
 * drives a dialog composable, which builds and shows the platform dialog from a LaunchedEffect and
 * clears the flag on dismiss. The caller owns the selected value and passes it back in as
 * selectedDateTime; this composable keeps only dialog visibility. Below the fields, an error text
 * takes precedence over a hint.
 */
package app.compose

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * When showTime is true, closing the date dialog opens the time dialog, so a date pick chains
 * straight into a time pick.
 */
@Composable
fun DatePicker(
    selectedDateTime: LocalDateTime?,
    minDate: Long? = null,
    showTime: Boolean,
    // default labels are string resource ids
    dateLabelResId: Int? = 2132017440,
    timeLabelResId: Int? = 2132018720,
    onDateChange: (LocalDateTime?) -> Unit,
    text: String? = null,
    hint: String? = null,
    enabled: Boolean = true,
    dateStyle: FormatStyle = FormatStyle.SHORT,
    timeStyle: FormatStyle = FormatStyle.SHORT
) {
    // These formatters are rebuilt on every recomposition from the given styles and format in the
    // default locale.
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(dateStyle)
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(timeStyle)

    // A null selection gives empty strings, which also hides both clear icons because they check
    // isNotEmpty.
    val dateText = selectedDateTime?.format(dateFormatter) ?: ""
    val timeText = selectedDateTime?.format(timeFormatter) ?: ""

    // Remembered so each source survives recomposition; the LaunchedEffects below are keyed on
    // these instances, so each keeps a single collector.
    val dateInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    val timeInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    var isDateDialogOpen by remember { mutableStateOf(false) }
    // Visibility flag for the time dialog, set either by tapping the time field or by closing the
    // date dialog.
    var isTimeDialogInstance by remember { mutableStateOf(false) }

    // Tapping a read-only field opens its dialog
    LaunchedEffect(dateInteractionSource) {
        dateInteractionSource.interactions.collect {
            // Only a Release opens the dialog, so a completed tap opens it once; clearing focus
            // stops the read-only field from staying focused behind the dialog.
            if (it is PressInteraction.Release) {
                isDateDialogOpen = true
                focusManager.clearFocus()
            }
        }
    }

    LaunchedEffect(timeInteractionSource) {
        timeInteractionSource.interactions.collect {
            if (it is PressInteraction.Release) {
                isTimeDialogInstance = true
                focusManager.clearFocus()
            }
        }
    }

    // A picked date is joined with the current selection's time, or with the time now when nothing
    // is selected yet.
    LegacyDatePickerDialog(
        show = isDateDialogOpen,
        minDateMillis = minDate,
        initialDate = selectedDateTime?.toLocalDate() ?: LocalDate.now(),
        onDateChange = { newDate ->
            onDateChange(
                LocalDateTime.of(
                    newDate,
                    selectedDateTime?.toLocalTime() ?: LocalTime.now()
                )
            )
        },
        onDismiss = {
            isDateDialogOpen = false
            if (showTime) {
                // The dismiss listener fires after a cancel as well as after a pick, so the time
                // dialog follows in both cases.
                isTimeDialogInstance = true
            }
        }
    )

    // A picked time is joined with the current selection's date, or with today when nothing is
    // selected.
    LegacyTimePickerDialog(
        show = isTimeDialogInstance,
        initialTime = selectedDateTime?.toLocalTime(),
        onTimeChange = { newTime ->
            onDateChange(LocalDateTime.of(selectedDateTime?.toLocalDate() ?: LocalDate.now(), newTime))
        },
        onDismiss = { isTimeDialogInstance = false }
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // ---------- Date Picker ----------
            OutlinedTextField(
                value = dateText,
                onValueChange = {},
                modifier = Modifier.weight(0.55f, true),
                enabled = enabled,
                readOnly = true,
                label = if (dateLabelResId != null) {
                    { Text(stringResource(dateLabelResId)) }
                } else null,
                trailingIcon = {
                    if (dateText.isNotEmpty()) {
                        // Clearing sends null, which drops both date and time because the
                        // selection is one value.
                        Icon(
                            painter = painterResource(R.drawable.baseline_clear_24),
                            contentDescription = "Clear",
                            modifier = Modifier.clickable { onDateChange(null) }
                        )
                    }
                },
                isError = text != null,
                singleLine = true,
                maxLines = 1,
                interactionSource = dateInteractionSource
            )

            // ---------- Time Picker (only when showTime) ----------
            if (showTime) {
                // With weights 0.55 and 0.45 and fill set, the date field takes 55 percent of the
                // row width and the time field 45 percent.
                OutlinedTextField(
                    value = timeText,
                    onValueChange = {},
                    modifier = Modifier
                        .weight(0.45f, true)
                        .padding(start = 8.dp),
                    enabled = enabled,
                    readOnly = true,
                    label = if (timeLabelResId != null) {
                        { Text(stringResource(timeLabelResId)) }
                    } else null,
                    trailingIcon = {
                        if (timeText.isNotEmpty()) {
                            Icon(
                                painter = painterResource(R.drawable.baseline_clear_24),
                                contentDescription = "Clear",
                                modifier = Modifier.clickable { onDateChange(null) }
                            )
                        }
                    },
                    isError = text != null,
                    singleLine = true,
                    maxLines = 1,
                    interactionSource = timeInteractionSource
                )
            }
        }

        // ---------- Text / Hint ----------
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A non-null text also sets isError on both fields; the hint shows only when there is
            // no error text.
            if (text != null) {
                Text(
                    text = text,
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            } else if (hint != null) {
                Text(
                    text = hint,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Shows the platform date dialog once each time show becomes true; the dialog keeps its own state
 * until it is dismissed.
 */
@Composable
private fun LegacyDatePickerDialog(
    show: Boolean,
    minDateMillis: Long? = null,
    initialDate: LocalDate = LocalDate.now(),
    onDateChange: (LocalDate) -> Unit,
    onDismiss: () -> Unit
) {
    val lc = LocalContext.current
    if (show) {
        // Keyed on Unit, the effect runs once while show stays true; after show drops to false and
        // rises again, a new effect builds a new dialog.
        LaunchedEffect(Unit) {
            val dialog = DatePickerDialog(
                lc,
                { _, year: Int, month: Int, dayOfMonth: Int ->
                    val selected = LocalDate.of(year, month + 1, dayOfMonth)

                    onDateChange(selected)
                },
                initialDate.year,
                initialDate.monthValue - 1,
                initialDate.dayOfMonth
            )
            minDateMillis?.let {
                // minDate is in epoch milliseconds and is applied only when the caller gives one.
                dialog.datePicker.minDate = it
            }
            // Runs on every close, whether or not a date was set.
            dialog.setOnDismissListener { onDismiss() }
            dialog.show()
        }
    }
}

/**
 * Same show-flag pattern as the date dialog, but for hour and minute.
 */
@Composable
public fun LegacyTimePickerDialog(
    show: Boolean,
    initialTime: LocalTime?,
    onTimeChange: (LocalTime) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    if (show) {
        LaunchedEffect(Unit) {
            // A null initialTime falls back to the clock time at the moment the effect runs.
            val time = initialTime ?: LocalTime.now()
            val dialog = TimePickerDialog(
                context,
                { _, hourOfDay: Int, minute: Int ->
                    onTimeChange.invoke(LocalTime.of(hourOfDay, minute))
                },
                time.hour,
                time.minute,
                DateFormat.is24HourFormat(context)
            )
            dialog.setOnDismissListener { onDismiss.invoke() }
            dialog.show()
        }
    }
}

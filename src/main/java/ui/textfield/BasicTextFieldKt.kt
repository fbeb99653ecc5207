/*
 * Renders a themed text input that caps edits at a length, restyles its displayed text through
 * highlightText, and shows its content description as a placeholder while blank. The caller owns
 * the text: BasicTextFieldCore only reports accepted edits through onValueChange and displays
 * whatever value it is handed back. The input and the placeholder are stacked in one fixed-height
 * Box and share the same padding.
 */
package ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.text.highlightText
import app.theme.AppTheme
import app.theme.AppTypography

/**
 * The caller's modifier sizes the outer Box, not the input, and the inner field always fills the
 * Box width. decorationBox is passed straight through, so it must call innerTextField or no
 * editable text appears.
 */
@Composable
fun BasicTextFieldCore(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = stringResource(R.string.empty),
    enabled: Boolean = true,
    maxLines: Int = 1,
    maxLength: Int = 80,
    shape: Shape = AppTheme.shapes.textField,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit
) {
    // These theme values are read during composition and captured by the highlight transformation
    // and the placeholder below.
    val typography = AppTheme.typography
    val colors = AppTheme.colors
    val highlightColor = colors.highlight

    Box(
        modifier = modifier.height(AppTheme.dimensions.textFieldHeight)
    ) {
        // Input longer than maxLength is dropped instead of being passed on
        val onValueChangeWithMaxLength = remember(maxLength, onValueChange) {
            { newValue: String ->
                if (newValue.length <= maxLength) {
                    // Rejection is all-or-nothing. With maxLength 80, an edit adding 5 characters
                    // to 78 gives 83, so nothing is reported and the field keeps its old 78
                    // characters rather than a truncated 80.
                    onValueChange(newValue)
                }
            }
        }

        // singleLine is derived from maxLines, so any maxLines above 1 turns on wrapping.
        BasicTextField(
            value = value,
            onValueChange = onValueChangeWithMaxLength,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(colors.fieldBackground)
                .padding(contentPadding)
                .semantics {
                    this.contentDescription = contentDescription
                },
            enabled = enabled,
            textStyle = AppTypography.create().body.copy(
                fontSize = 16.sp,
                textDirection = TextDirection.Ltr
            ),
            keyboardOptions = keyboardOptions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = VisualTransformation {
                // OffsetMapping.Identity holds only while highlightText keeps every character at
                // its original index. Adding or removing characters there would misplace the
                // cursor and selection.
                TransformedText(
                    highlightText(it.text, highlightColor, typography.body.toSpanStyle(), colors.accent, colors.accent),
                    OffsetMapping.Identity
                )
            },
            cursorBrush = SolidColor(colors.accent),
            decorationBox = { innerTextField -> decorationBox(innerTextField) }
        )

        // Placeholder drawn over the field while it holds no visible text
        if (value.isBlank()) {
            // Because isBlank is used, a value of only spaces still shows the placeholder. It is
            // declared after the field so it draws on top, and it reuses contentPadding so its
            // text lines up with typed input.
            Text(
                text = contentDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .align(Alignment.CenterStart)
                    .semantics {
                        // The field and the placeholder carry the same description, so
                        // accessibility services can meet the label twice while the field is
                        // blank.
                        this.contentDescription = contentDescription
                    },
                fontSize = 16.sp,
                style = typography.body.copy(
                    color = colors.hint,
                    textDirection = TextDirection.Ltr
                )
            )
        }
    }
}

/*
 * Holds composable lambdas for the link-editing dialog and for previews of the rich text editor
 * pieces. The two field lambdas run as extensions on FormField<LinkForm, String>. Each one reads
 * the field's current value through collectValue and writes every edit back through update.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.EditorState
import app.editor.rememberEditorState
import app.forms.FormField
import app.validation.errorMessage

/**
 * This field shows no validation: error is always null, unlike the URL field below.
 */
internal val `-EditUrlDialog-AlertDialog-text-Column-TextField`: @Composable FormField<LinkForm, String>.() -> Unit = {
    val text = collectValue().value
    val placeholder = stringResource(2132018717)
    val modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
    FormTextField(
        value = text,
        onValueChange = { update(it) },
        modifier = modifier,
        error = null,
        helperText = null,
        placeholder = placeholder
    )
}

/**
 * Each recomposition re-reads the validation state and maps it through errorMessage, so the error
 * shown follows the latest value passed to update.
 */
internal val `-EditUrlDialog-AlertDialog-text-Column-UrlField`: @Composable FormField<LinkForm, String>.() -> Unit = {
    val url = collectValue().value
    // Error text derived from the field's current validation state
    val errorText = errorMessage(collectValidation().value)
    val placeholder = stringResource(2132018787)
    val modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
    FormTextField(
        value = url,
        onValueChange = { update(it) },
        modifier = modifier,
        error = errorText,
        helperText = null,
        placeholder = placeholder
    )
}

internal val `-EditUrlDialog-Button-Text`: @Composable RowScope.() -> Unit = {
    Text(stringResource(2132017195))
}

/**
 * A new EditorState is built on every recomposition, while the Boolean state passed as the second
 * argument is remembered and starts as true.
 */
internal val `-FormattingBarPreview`: @Composable () -> Unit = {
    val focusRequester = remember { mutableStateOf(true) }
    RichTextFormattingBar(EditorState(), focusRequester)
}

internal val `-ToolbarPreview`: @Composable () -> Unit = {
    RichTextToolbar(rememberEditorState())
}

/**
 * Starts the editor with empty text and a change callback that does nothing.
 */
internal val `-EditorPreview`: @Composable () -> Unit = {
    RichTextEditor("", {})
}

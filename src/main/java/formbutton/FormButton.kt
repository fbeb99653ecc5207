/*
 * A floating action button for a form, with a fixed spoken label so that content showing only an
 * icon is still announced.
 */
package formbutton

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ixretec.ixretec.R

/** The form's round button (next page, send), named for screen readers. */
@Composable
fun FormButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    // Read here because stringResource must run in composition, not inside the semantics lambda;
    // the same label names every use, whatever the content shows.
    val label = stringResource(R.string.message_form_next)
    FloatingActionButton(onClick = onClick, modifier = modifier.semantics { contentDescription = label }, content = content)
}

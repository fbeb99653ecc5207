/*
 * A stateless search box: the caller holds the query and receives every edit through onChange,
 * which must pass the new text back in as query or the field shows no change.
 */
package designsystem

import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixretec.ixretec.R

/** A one-line search field showing query; each change goes to onChange. */
@Composable
fun SearchField(query: String, modifier: Modifier = Modifier, onChange: (String) -> Unit) {
    // singleLine keeps Enter from adding line breaks; the leading icon has a null description so
    // screen readers skip it.
    OutlinedTextField(
        value = query,
        onValueChange = onChange,
        modifier = modifier,
        singleLine = true,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        placeholder = { Text(stringResource(R.string.action_search)) },
    )
}

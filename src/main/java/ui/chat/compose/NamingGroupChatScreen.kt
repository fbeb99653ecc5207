/*
 * Draws the step where a new group is named. A top bar holds a back arrow and a Create button; the
 * caller decides whether Create is enabled and what it does. Below the bar are a caption and a
 * single-line name field.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTextButton
import com.ixretec.ixretec.R

/** The new group's naming step: the name field; Create (onClick) is enabled as the caller says. */
@Composable
fun NamingGroupChatScreen(
    onClick: () -> Unit,
    enabled: Boolean,
    name: String = "",
    onNameChange: (String) -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // The Scaffold's padding (pd) keeps the column below the top bar, and another 16.dp is added
    // above the caption.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.chat_new_group)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                },
                actions = {
                    AppTextButton(onClick = onClick, enabled = enabled) { Text(stringResource(R.string.chat_create)) }
                },
                backgroundColor = MaterialTheme.colors.surface,
            )
        },
    ) { pd ->
        Column(Modifier.padding(pd).padding(top = 16.dp)) {
            // A caption above the name field, inset to match the field's 16.dp side padding.
            Text(
                stringResource(R.string.label_group_share_link_uppercase),
                Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.caption,
            )
            // ChatNameTextField keeps its own copy of the text, seeded from name only on first
            // composition. A name the caller changes later will not replace what is shown, but
            // every keystroke still reaches onNameChange.
            ChatNameTextField(onValueChange = onNameChange, value = name, singleLine = true)
        }
    }
}

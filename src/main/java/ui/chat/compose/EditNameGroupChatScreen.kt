/*
 * Renders a screen for renaming a chat channel, with a top bar holding a back arrow and a Save
 * action above a single-line name field. The channel's current name seeds a remembered text state
 * that the field's change callback updates, and Save hands that state to the caller. Saving the
 * name and leaving the screen are both left to the onSave and onNavigateBack callbacks.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.AppTextButton
import io.getstream.chat.android.models.Channel

/**
 * onSave receives the edited text exactly as typed; it is not trimmed or checked for emptiness
 * here.
 */
@Composable
fun EditNameGroupChatScreen(
    selectedChannel: Channel,
    onNavigateBack: () -> Unit,
    onSave: (String) -> Unit
) {
    val initialName = if (selectedChannel.name.isNotEmpty()) selectedChannel.name else ""
    // remember keeps the typed text across recompositions, so Save and its enabled check read the
    // latest edit rather than the initial name.
    val name = remember { mutableStateOf(initialName) }

    // The content lambda applies the Scaffold's padding so the field sits below the top bar
    // instead of under it.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text("Edit Name") },
                windowInsets = AppBarDefaults.topAppBarWindowInsets,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {
                    AppTextButton(
                        onClick = { onSave(name.value) },
                        modifier = Modifier.padding(4.dp),
                        // Saving is only possible once the name differs from the current one
                        enabled = name.value != initialName
                    ) {
                        // For a channel named "Team", typing "Team2" enables this button and
                        // tapping it calls onSave("Team2"); typing back to "Team" disables it
                        // again.
                        Text("Save")
                    }
                },
                backgroundColor = MaterialTheme.colors.surface
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Starts from the channel's current name; edits are written to [name]
            ChatNameTextField(
                onValueChange = { name.value = it },
                value = initialName,
                singleLine = true
            )
        }
    }
}

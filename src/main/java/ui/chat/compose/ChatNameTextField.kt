package ui.chat.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A chat's name field: starts from value and keeps what is typed, each change going to onValueChange. */
@Composable
fun ChatNameTextField(onValueChange: (String) -> Unit, value: String, singleLine: Boolean) {
    val text = remember { mutableStateOf(value) }
    OutlinedTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            onValueChange(it)
        },
        singleLine = singleLine,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

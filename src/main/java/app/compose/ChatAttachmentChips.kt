package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Attachment

/** The attachments by name; a tap on one removes it. */
@Composable
fun AttachmentChips(modifier: Modifier, attachments: List<Attachment>, onRemoved: (Attachment) -> Unit) {
    Column(modifier = modifier) {
        attachments.forEach { a ->
            Text("📎 " + (a.title ?: a.name ?: "") + "  ✕", modifier = Modifier.clickable { onRemoved(a) }.padding(4.dp))
        }
    }
}

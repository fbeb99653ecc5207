package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A reply's author above its text: the name, its company, and the reply's labels. */
@Composable
fun ReplyHeader(name: String, company: String, labels: List<String>) {
    Column {
        Text(text = name, style = MaterialTheme.typography.titleSmall)
        Text(text = company, style = MaterialTheme.typography.bodySmall)
        if (labels.isNotEmpty()) Text(text = labels.joinToString(" · "), style = MaterialTheme.typography.labelSmall)
    }
}

/*
 * Builds a two-column key/value table. KeyValueTable stacks its content in a top-aligned column.
 * Each KeyValueRow placed inside it shows a bold label beside caller-supplied value content,
 * followed by a divider.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R

@Composable
fun KeyValueRow(label: String, valueContent: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(0.4f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )

            Box(
                modifier = Modifier.weight(0.6f)
            ) {
                valueContent()
            }
        }

        // The divider sits below the row's 8dp vertical padding, so it separates consecutive rows;
        // the last row gets one too.
        Divider(color = colorResource(R.color.divider))
    }
}

@Composable
fun KeyValueTable(content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        content()
    }
}

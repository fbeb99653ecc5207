/*
 * Draws a date as a caption in the chat theme's low-emphasis colour, using the pattern the format
 * carries.
 */
package labels

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import formats.TimeFormat
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun TimeLabel(date: Date, format: TimeFormat) {
    // Builds a SimpleDateFormat on each composition, in the default locale and time zone; TIME
    // shows five past two in the afternoon as 14:05.
    Text(SimpleDateFormat(format.pattern, Locale.getDefault()).format(date), style = MaterialTheme.typography.caption, color = ChatTheme.colors.textLowEmphasis)
}

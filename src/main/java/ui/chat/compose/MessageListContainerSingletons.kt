/*
 * Renders a date separator as centered, secondary-colored text that gives the separator's date
 * relative to the current time. The single lambda is created once and takes the separator as its
 * parameter.
 */
package ui.chat.compose

import model.DateSeparator
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.AppTheme

internal object MessageListContainerSingletons {
    /**
     * The current time is read inside the composable, so the label changes only when this content
     * recomposes. Day resolution keeps spans under a day from being reported in hours or minutes;
     * for example, a date two days before now reads as a two-day span in the past.
     */
    val lambda1: @Composable (DateSeparator) -> Unit = { separator ->
        val dc = System.currentTimeMillis()
        val timeString = DateUtils.getRelativeTimeSpanString(separator.date.time, dc, DateUtils.DAY_IN_MILLIS).toString()
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text = timeString,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.body1,
                color = AppTheme.colors.secondaryText,
            )
        }
    }
}

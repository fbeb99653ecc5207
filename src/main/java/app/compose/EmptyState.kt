/*
 * Shows a centred empty-state block made of an icon, an optional title, a subtitle and an optional
 * action slot. The file also adds a check on a PagingDataAdapter's load states that tells the
 * caller when such a block applies. The check does not call EmptyState itself, so the caller
 * evaluates the check and composes the block separately.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

@Composable
fun EmptyState(
    icon: Int,
    iconSize: Dp = 48.dp,
    iconTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    title: String?,
    subtitle: String,
    action: (@Composable () -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // The column's own align(Center) takes precedence over the Box's TopCenter content
        // alignment for this child.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon parameter must be a drawable resource id, because painterResource resolves
            // it directly.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "empty state icon",
                modifier = Modifier.size(iconSize),
                tint = iconTint
            )

            // A null title skips the Text entirely, so spacedBy adds no 8 dp gap for it. The
            // subtitle is always shown.
            if (title != null) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // The subtitle is centre-aligned and inset 16 dp horizontally, so wrapped lines stay
            // clear of the edges.
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )

            // The action slot is composed last, below the subtitle, and only when a lambda is
            // passed.
            action?.invoke()
        }
    }
}

/** True when the adapter holds no items, refresh is idle and appending has reached the end. */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.shouldShowEmptyState(
    refresh: LoadState,
    append: LoadState
): Boolean = itemCount < 1 && refresh is LoadState.NotLoading && append.endOfPaginationReached

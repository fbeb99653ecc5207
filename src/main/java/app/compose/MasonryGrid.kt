package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Items in columns of equal width, dealt out in turn (item i in column i % columns), so each
 * column stacks its items at their own heights; contentComposable draws an item with its index.
 */
@Composable
fun <T> MasonryGrid(
    items: List<T>,
    columns: Int,
    horizontalArrangement: Dp,
    verticalArrangement: Dp,
    contentComposable: @Composable (Int, T) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(horizontalArrangement)) {
        repeat(columns) { column ->
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(verticalArrangement)) {
                items.forEachIndexed { index, item -> if (index % columns == column) contentComposable(index, item) }
            }
        }
    }
}

/*
 * Lays out a grid with a fixed number of columns, without laziness. The items are chunked into
 * rows, every cell gets an equal weight, and content receives each item's flat index.
 */
package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The items in rows of columns equal cells, spaced and padded; content draws an item by its index. */
@Composable
fun <T> ChannelGrid(items: List<T>, columns: Int, spacing: Dp, contentPadding: Dp, content: @Composable (Int, T) -> Unit) {
    Column(Modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(spacing)) {
        // chunked throws IllegalArgumentException when columns is zero or less.
        items.chunked(columns).forEachIndexed { row, cells ->
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                // The flat index is row*columns+column; with 3 columns, the second item of the
                // third row gets 2*3+1 = 7.
                cells.forEachIndexed { column, item -> Box(Modifier.weight(1f)) { content(row * columns + column, item) } }
                // Fills a short last row with weighted spacers so its cells keep the width of full
                // rows; 7 items in 3 columns leave one item and 2 spacers.
                repeat(columns - cells.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

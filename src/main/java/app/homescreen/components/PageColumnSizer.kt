package app.homescreen.components

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/** A [PageSize] that lays out the specified number of [columns] in the pager.
 *
 * Note: [columns] can also be a floating point number, so that part of the next column is shown.
 */
class PageColumnSizer(private val columns: Float) : PageSize {
    /**
     * Two page spacings are subtracted whatever the column count, then truncated: 1000px, spacing
     * 20, 2.5 columns gives 960 / 2.5 = 384px.
     */
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int = ((availableSpace - pageSpacing * 2) / columns).toInt()

    /**
     * Equal whenever columns match, and hashCode uses the same field.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PageColumnSizer -> false
            columns != other.columns -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return columns.hashCode()
    }
}

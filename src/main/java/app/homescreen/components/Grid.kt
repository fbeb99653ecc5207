/*
 * Lays out homescreen components in one of three arrangements chosen by screen size: a fixed grid,
 * a highlight grid or a horizontal slider. Grid finds the responsive entry whose screen size
 * matches currentScreenSize(), then uses its type to pick a layout and passes on the grid's items
 * with that entry's rows and columns. Each layout gets a content lambda that Grid fills with
 * RenderComponent and the shared actionHandler, so the layouts only place cells and never draw
 * components themselves. HighlightGrid reuses FixedGrid for its second half.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import actions.ActionHandler
import app.priratro.common.currentScreenSize
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.ixretec.ixretec.ui.homescreen.models.GridType
import kotlin.math.min

@Composable
fun FixedGrid(
    items: List<Component>,
    modifier: Modifier = Modifier,
    rows: Int = 1,
    columns: Int = 1,
    content: @Composable BoxScope.(Component) -> Unit
) {
    val capacity = rows * columns
    // Items past one grid's capacity of rows*columns are never shown, because maxAllowed caps the
    // count.
    val maxAllowed = min(items.size, capacity)
    // Rounds maxAllowed/capacity up, which with the cap above gives 1 for any non-empty list and 0
    // for an empty one, leaving the Column empty; for example rows 2, columns 3 and 4 items give
    // capacity 6, maxAllowed 4 and pages 0 + 1 = 1.
    val pages = maxAllowed / capacity + if (maxAllowed % capacity > 0) 1 else 0

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (page in 0 until pages) {
            val start = page * capacity
            // end is an exclusive index bound for the items on this page.
            val end = min(capacity + start, maxAllowed)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    for (rowIndex in 0 until rows) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            for (columnIndex in 0 until columns) {
                                // Row-major index into the page; with 3 columns, row 1 and column
                                // 2 on page 0 give 1*3 + 0 + 2 = 5.
                                val itemIndex = rowIndex * columns + start + columnIndex
                                if (itemIndex < end) {
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        content(this, items[itemIndex])
                                    }
                                } else {
                                    // Empty cells still take a weight-1 share, so a short row
                                    // keeps the same cell widths as a full one; 4 items in a 2x3
                                    // grid leave indices 4 and 5 as spacers.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun Grid(
    data: Component.Grid,
    actionHandler: ActionHandler,
    modifier: Modifier = Modifier
) {
    // Only the first matching entry is used, and nothing is drawn when no entry matches the
    // current screen size.
    currentScreenSize().let { size ->
        data.responsive.firstOrNull { it.screenSize == size }?.let {
            when (it.type) {
                GridType.GRID -> {
                    // columns is truncated to Int here, so a fractional column count only has an
                    // effect in the Slider branch.
                    FixedGrid(
                        items = data.items,
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimensions.spacing.medium, vertical = 0.dp),
                        rows = it.rows,
                        columns = it.columns.toInt()
                    ) {
                        RenderComponent(it, actionHandler)
                    }
                }
                GridType.HIGHLIGHT_GRID -> {
                    // Only columns is passed, so HighlightGrid keeps its default of one row and
                    // shows at most columns items beside the first one.
                    HighlightGrid(
                        items = data.items,
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimensions.spacing.medium, vertical = 0.dp),
                        columns = it.columns.toInt()
                    ) {
                        RenderComponent(it, actionHandler)
                    }
                }
                GridType.SLIDER -> {
                    // columns is passed through as a Float, and horizontal padding comes from the
                    // pager's contentPadding instead of this modifier.
                    Slider(
                        items = data.items,
                        modifier = modifier
                            .fillMaxWidth(),
                        rows = it.rows,
                        columns = it.columns
                    ) {
                        RenderComponent(it, actionHandler)
                    }
                }
                else -> {}
            }
        }
    }
}


@Composable
fun HighlightGrid(
    items: List<Component>,
    modifier: Modifier = Modifier,
    columns: Int = 1,
    rows: Int = 1,
    content: @Composable (Component) -> Unit
) {
    // An empty list draws nothing, which also keeps items.first() below from throwing.
    if (items.isNotEmpty()) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's modifier goes on this first cell, not on the outer Row; this cell and
            // the FixedGrid both have weight 1, so the first item takes half the row minus the
            // small end padding and the rest share the other half.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(end = AppTheme.dimensions.spacing.small)
                    .weight(1f)
            ) {
                content(items.first())
            }

            // Gets every item after the first, which FixedGrid then caps at rows*columns.
            FixedGrid(
                items = items.drop(1),
                modifier = Modifier.weight(1f),
                rows = rows,
                columns = columns
            ) {
                content(it)
            }
        }
    }
}

@Composable
fun Slider(
    items: List<Component>,
    modifier: Modifier = Modifier,
    rows: Int = 1,
    columns: Float = 1f,
    content: @Composable (Component) -> Unit
) {
    // The page count uses integer division, so leftover items get no page; 7 items with rows 2
    // give 3 pages covering items 0 to 5, and item 6 is not shown.
    val pagerState = rememberPagerState(
        pageCount = { items.size / rows }
    )

    // The fling snap distance is capped at the page count, so one fling can cross the whole pager.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = AppTheme.dimensions.spacing.medium, vertical = 0.dp),
        pageSize = PageColumnSizer(columns),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(items.size / rows)
        )
    ) { page ->
        val start = page * rows
        // Each page stacks rows consecutive items in a column, so with rows 2 page 2 holds items 4
        // and 5, and min keeps end inside the list.
        val end = min(rows + start, items.size)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items.subList(start, end).forEach { content(it) }
        }
    }
}

/*
 * A layout policy that takes no account of any children and gives the node the smallest width and
 * height its constraints allow, placing nothing, so the node exists only to draw.
 */
package app.homescreen.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return layout(
            width = constraints.minWidth,
            height = constraints.minHeight
        ) {}
    }
}

/*
 * Lays out exactly two children on top of each other at the same origin, with the layout taking
 * the second child's measured size, as ShadowBox expects.
 */
package app.homescreen.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

// Measures the second child and forces the first (the shadow) to exactly its size.
internal object TwoChildrenMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Any other child count throws IllegalArgumentException.
        require(measurables.size == 2)
        val shadowPlaceable = measurables[0]
        // Only the target sees the incoming constraints.
        val placeable = measurables[1].measure(constraints)
        val height = placeable.height
        val width = placeable.width
        // For example, a 300 by 120 target gives the shadow fixed 300 by 120 constraints.
        val shadowConstraints = Constraints.fixed(
            width = width,
            height = height,
        )
        val shadowPlaceables = shadowPlaceable.measure(
            constraints = shadowConstraints,
        )

        return layout(
            width = width,
            height = height,
        ) {
            // Placed first so the shadow draws beneath the target.
            shadowPlaceables.placeRelative(0, 0)
            placeable.placeRelative(0, 0)
        }
    }
}

package app.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a semicircular cutout carved into each side edge,
 * centred at 40% of its height. All four corners share one radius.
 */
class CutoutShape(
    /** Uniform corner radius applied to all four corners. */
    private val cornerRadius: Dp,
    /** Radius of the semicircular cutouts on the left and right edges. */
    private val cutoutRadius: Dp
) : Shape {

    /**
     * layoutDirection is ignored, so the shape is identical in right-to-left layouts. Both radii
     * are converted to pixels here because createCutoutPath works only in pixels.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(
        createCutoutPath(
            size,
            with(density) { cornerRadius.toPx() },
            with(density) { cutoutRadius.toPx() }
        )
    )
}

/*
 * Draws one horizontal dashed line across the available width, inset by 24 dp of padding on every
 * side. The dash and gap lengths are given in dp and converted to pixels for the canvas dash
 * effect.
 */
package app.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DashedLine(
    color: Color = colorResource(id = 2131100346),
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 10.dp,
    gapLength: Dp = 4.dp
) {
    val density = LocalDensity.current
    // The interval array alternates on and off lengths in pixels, starting at phase 0. With the
    // defaults at density 2, the pattern is a 20 px dash followed by an 8 px gap.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(
            with(density) { dashLength.toPx() },
            with(density) { gapLength.toPx() }
        ),
        0f
    )

    // The canvas height equals the stroke width, so the layout reserves only the line's thickness
    // plus the padding.
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .padding(24.dp)
        .height(strokeWidth)) {
        // The line runs from x = 0 to size.width, which is already the width left after the
        // horizontal padding.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth.toPx(),
            pathEffect = pathEffect
        )
    }
}

/*
 * Maps the Material theme's colors and body1 typography onto small holder classes, building new
 * holder objects on every read instead of keeping any. The text-field shape and height are fixed
 * values. AppTypography.create gives a 16 sp body in DefaultFontFamily that does not depend on the
 * theme at all.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.DefaultFontFamily
import app.compose.LocalColors
import androidx.compose.material.MaterialTheme as Material

/** The app's text styles: body is its running text. */
class AppTypography(val body: TextStyle) {
    companion object {
        fun create() = AppTypography(TextStyle(fontFamily = DefaultFontFamily, fontSize = 16.sp))
    }
}

/** The app theme's values under the names ui.textfield.BasicTextFieldCore reads them by. */
object AppTheme {
    class Colors(val hint: Color, val highlight: Color, val fieldBackground: Color, val accent: Color)
    class Shapes(val textField: Shape)
    class Dimensions(val textFieldHeight: Dp)

    val colors: Colors
        @Composable @ReadOnlyComposable
        get() = Material.colors.let {
            // highlight and fieldBackground are the secondary and onSurface colors at 20% and 6%
            // alpha. hint comes from LocalColors, not Material, so both providers must be in scope
            // wherever colors is read.
            Colors(LocalColors.current.textSecondary, it.secondary.copy(alpha = 0.2f), it.onSurface.copy(alpha = 0.06f), it.secondary)
        }

    val typography: AppTypography
        @Composable @ReadOnlyComposable
        get() = AppTypography(Material.typography.body1)

    val shapes: Shapes
        @Composable @ReadOnlyComposable
        get() = Shapes(RoundedCornerShape(8.dp))

    val dimensions: Dimensions
        @Composable @ReadOnlyComposable
        get() = Dimensions(56.dp)
}

package app.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's colours besides Material's; unselected is what unselected tabs are drawn in. content is
 * text and icons on a surface; Unspecified leaves them in the content colour around them.
 */
data class AppColors(
    val textSecondary: Color,
    val positive: Color,
    val warning: Color,
    val negative: Color,
    val neutral: Color,
    val background: Color,
    val unselected: Color = textSecondary,
    val primary: Color = Color.Unspecified,
    val content: Color = Color.Unspecified,
)

data class AppTypography(val textStyle: TextStyle)

/** A scale of spacings, smallest first; left and right are a side's spacing. */
data class Spacing(
    val extraSmall: Dp,
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val extraLarge: Dp = large,
    val left: Dp = medium,
    val right: Dp = medium,
) {
    fun horizontal() = medium
}

/**
 * inset pads within an element, stack spaces elements above one another, inline side by side; the
 * other names are the scale of one of these three.
 */
data class AppSpacing(
    val inset: Spacing,
    val stack: Spacing,
    val inline: Spacing,
    val padding: Spacing = inset,
    val regular: Spacing = inset,
    val sections: Spacing = inset,
    val vertical: Spacing = stack,
    val relaxed: Spacing = stack,
    val gap: Spacing = stack,
    val items: Spacing = stack,
    val horizontal: Spacing = inline,
    val compact: Spacing = inline,
) {
    fun content() = inset
}

data class AppShapes(
    val roundedCornerSmall: RoundedCornerShape,
    val roundedCornerMedium: RoundedCornerShape,
    val roundedCornerLarge: RoundedCornerShape,
    val medium: RoundedCornerShape = roundedCornerMedium,
    val large: RoundedCornerShape = roundedCornerLarge,
    val card: RoundedCornerShape = roundedCornerMedium,
) {
    fun image() = roundedCornerMedium
}

data class AppDimensions(val spacing: Spacing)

object Dimens {
    val tiny = 2.dp
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val extraLarge = 32.dp
}

val DefaultFontFamily: FontFamily = FontFamily.SansSerif

val DefaultTypography = Typography(defaultFontFamily = DefaultFontFamily)

/** The values AppTheme provides, read inside it. */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val spacing: AppSpacing
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacing.current

    val shapes: AppShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = AppDimensions(LocalSpacing.current.inset)
}

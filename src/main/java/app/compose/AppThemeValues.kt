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

/** The app's colours besides Material's; unselected is what unselected tabs are drawn in. */
data class AppColors(
    val textSecondary: Color,
    val positive: Color,
    val warning: Color,
    val negative: Color,
    val neutral: Color,
    val background: Color,
    val unselected: Color = textSecondary,
)

data class AppTypography(val textStyle: TextStyle)

/** A scale of spacings, smallest first. */
data class Spacing(
    val extraSmall: Dp,
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val extraLarge: Dp = large,
)

data class AppSpacing(val inset: Spacing, val stack: Spacing, val inline: Spacing)

data class AppShapes(
    val roundedCornerSmall: RoundedCornerShape,
    val roundedCornerMedium: RoundedCornerShape,
    val roundedCornerLarge: RoundedCornerShape,
)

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
}

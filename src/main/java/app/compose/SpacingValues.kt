/*
 * Bundles five Dp spacing sizes; extraLarge is optional, defaulting null.
 */
package app.compose

import androidx.compose.ui.unit.Dp

data class SpacingValues(
    val extraSmall: Dp,
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val extraLarge: Dp? = null
)

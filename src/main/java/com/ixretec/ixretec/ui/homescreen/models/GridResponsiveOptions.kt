package com.ixretec.ixretec.ui.homescreen.models

/**
 * Data class representing responsive grid options.
 *
 * @property screenSize The screen size for which these options apply.
 * @property type The type of grid.
 * @property columns The number of columns in the grid.
 * @property rows The number of rows in the grid.
 */
data class GridResponsiveOptions(
    val screenSize: ScreenSize,
    val type: GridType,
    val columns: Float,
    val rows: Int,
)

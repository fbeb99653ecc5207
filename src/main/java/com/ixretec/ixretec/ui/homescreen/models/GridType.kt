package com.ixretec.ixretec.ui.homescreen.models

import q9.c_2

/**
 * The different grid types available
 */
enum class GridType {
    /**
     * The annotation strings are separate literals, so renaming a constant leaves them unchanged.
     */
    @c_2("grid")
    GRID,

    @c_2("highlight_grid")
    HIGHLIGHT_GRID,

    @c_2("slider")
    SLIDER,
}

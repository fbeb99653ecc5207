/*
 * Lists grid layouts, which Gson reads from lowercase tags such as "highlight_grid".
 */
package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * The different grid types available
 */
enum class GridType {
    @SerializedName("grid")
    GRID,

    @SerializedName("highlight_grid")
    HIGHLIGHT_GRID,

    @SerializedName("slider")
    SLIDER,
}

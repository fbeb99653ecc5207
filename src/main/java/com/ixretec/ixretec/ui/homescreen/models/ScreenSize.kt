/*
 * Screen size classes, read by Gson from lowercase small, medium or large.
 */
package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

enum class ScreenSize {
    @SerializedName("small")
    SMALL,
    @SerializedName("medium")
    MEDIUM,
    @SerializedName("large")
    LARGE,
}

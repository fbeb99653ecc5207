/*
 * Widget style, transparent or filled, read by Gson from lowercase names.
 */
package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

enum class WidgetVariant {
    @SerializedName("transparent")
    TRANSPARENT,
    @SerializedName("filled")
    FILLED
}

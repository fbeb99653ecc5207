package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * Enumeration of button variants.
 */
enum class ButtonVariant {
    /**
     * The primary button variant.
     */
    @SerializedName("primary")
    PRIMARY,

    /**
     * The secondary button variant.
     */
    @SerializedName("secondary")
    SECONDARY,
}

package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * Enumeration of card sizes.
 *
 * @property SMALL The small card size.
 * @property MEDIUM The medium card size.
 * @property LARGE The large card size.
 */
enum class CardSize {
    /**
     * The annotation strings are separate literals, so renaming a constant leaves them unchanged.
     */
    @SerializedName("small")
    SMALL,

    @SerializedName("medium")
    MEDIUM,

    @SerializedName("large")
    LARGE,
}

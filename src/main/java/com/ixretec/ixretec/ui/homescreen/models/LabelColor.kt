package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the possible variants for labels.
 *
 *
 * @property POSITIVE Positive color.
 * @property WARNING Warning color.
 * @property NEGATIVE Negative color.
 * @property DEFAULT Default color.
 */
enum class LabelColor {
    @SerializedName("positive")
    POSITIVE,

    @SerializedName("warning")
    WARNING,

    @SerializedName("negative")
    NEGATIVE,

    /**
     * DEFAULT is an ordinary constant. Nothing here picks it when a color is missing.
     */
    @SerializedName("default")
    DEFAULT,
}

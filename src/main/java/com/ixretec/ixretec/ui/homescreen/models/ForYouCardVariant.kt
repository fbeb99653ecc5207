package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * The variant for the for-you card.
 */
enum class ForYouCardVariant {
    /**
     * The annotation strings are separate literals, so renaming a constant leaves them unchanged.
     */
    @SerializedName("filled")
    FILLED,

    @SerializedName("outlined")
    OUTLINED,
}

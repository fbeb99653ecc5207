package com.ixretec.ixretec.ui.homescreen.models

import q9.c_2

/**
 * The variant for the for-you card.
 */
enum class ForYouCardVariant {
    /**
     * The annotation strings are separate literals, so renaming a constant leaves them unchanged.
     */
    @c_2("filled")
    FILLED,

    @c_2("outlined")
    OUTLINED,
}

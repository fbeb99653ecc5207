package com.ixretec.ixretec.ui.homescreen.models

import q9.c_2

/**
 * Enumeration of button variants.
 */
enum class ButtonVariant {
    /**
     * The primary button variant.
     */
    @c_2("primary")
    PRIMARY,

    /**
     * The secondary button variant.
     */
    @c_2("secondary")
    SECONDARY,
}

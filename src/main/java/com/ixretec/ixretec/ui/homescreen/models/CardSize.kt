package com.ixretec.ixretec.ui.homescreen.models

import q9.c_2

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
    @c_2("small")
    SMALL,

    @c_2("medium")
    MEDIUM,

    @c_2("large")
    LARGE,
}

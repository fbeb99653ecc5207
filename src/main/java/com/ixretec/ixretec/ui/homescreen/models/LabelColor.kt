package com.ixretec.ixretec.ui.homescreen.models

import q9.c_2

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
    @c_2("positive")
    POSITIVE,

    @c_2("warning")
    WARNING,

    @c_2("negative")
    NEGATIVE,

    /**
     * DEFAULT is an ordinary constant. Nothing here picks it when a color is missing.
     */
    @c_2("default")
    DEFAULT,
}

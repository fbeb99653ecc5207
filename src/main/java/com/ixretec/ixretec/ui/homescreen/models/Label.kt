package com.ixretec.ixretec.ui.homescreen.models

/**
 * Represents a label
 *
 * @property variant Color of the label.
 * @property text Text content of the label.
 */
data class Label(
    val variant: LabelColor,
    val text: String,
)

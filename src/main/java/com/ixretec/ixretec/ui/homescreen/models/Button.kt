package com.ixretec.ixretec.ui.homescreen.models

/**
 * Represents a button component.
 *
 * @property variant The variant of the button.
 * @property text The text displayed on the button.
 * @property onClick The action performed when the button is clicked.
 */
data class Button(
    val variant: ButtonVariant,
    val text: String,
    val onClick: Action.Navigation,
)

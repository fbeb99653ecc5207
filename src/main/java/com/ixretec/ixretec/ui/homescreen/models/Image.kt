package com.ixretec.ixretec.ui.homescreen.models

/**
 * Represents an image
 *
 * @property id ID of the image.
 * @property name Name of the image.
 * @property url URL of the image.
 */
data class Image(
    val id: String,
    val name: String,
    val url: String,
)

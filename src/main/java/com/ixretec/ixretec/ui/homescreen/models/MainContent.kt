package com.ixretec.ixretec.ui.homescreen.models

import java.io.Serializable

/**
 * Represents the main content layout.
 *
 * @property items List of components to be displayed as main content.
 */
data class MainContent(
    val items: List<Component>,
) : Serializable

package com.ixretec.ixretec.api.model

/**
 * A block of (HTML) text.
 */
data class TextContentBlock(
    override val type: ContentBlockType?,
    val text: String?,
) : ContentBlock()

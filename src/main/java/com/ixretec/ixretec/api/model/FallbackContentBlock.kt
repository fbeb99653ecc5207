package com.ixretec.ixretec.api.model

/**
 * A block of a kind the app does not know; it is not shown.
 */
class FallbackContentBlock(
    override val type: ContentBlockType? = null,
) : ContentBlock()

package com.ixretec.ixretec.api.model

/**
 * A button that opens url as a web page, a phone number or a mail address, by linkType.
 */
data class ButtonContentBlock(
    override val type: ContentBlockType?,
    val linkType: LinkType?,
    val text: String?,
    val url: String?,
) : ContentBlock()

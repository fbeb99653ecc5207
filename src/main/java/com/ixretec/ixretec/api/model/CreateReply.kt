package com.ixretec.ixretec.api.model

/**
 * A new reply; html is its content.
 */
data class CreateReply(
    val html: String,
)

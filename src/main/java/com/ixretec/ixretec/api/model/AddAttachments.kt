package com.ixretec.ixretec.api.model

/**
 * Adds files to an issue.
 */
data class AddAttachments(
    val files: List<File>,
)

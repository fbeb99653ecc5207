package com.ixretec.ixretec.api.model

/**
 * Adds files to an issue that only its handlers see.
 */
data class AddInternalAttachments(
    val files: List<File>,
)

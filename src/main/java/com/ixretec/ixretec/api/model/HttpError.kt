package com.ixretec.ixretec.api.model

/**
 * The body of a failed API call.
 */
data class HttpError(
    val message: String,
)

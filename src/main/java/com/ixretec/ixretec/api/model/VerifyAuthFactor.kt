package com.ixretec.ixretec.api.model

/**
 * Verifies a new factor with a code it produced.
 */
data class VerifyAuthFactor(
    val code: String,
)

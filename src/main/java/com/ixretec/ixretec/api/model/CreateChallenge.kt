package com.ixretec.ixretec.api.model

/**
 * Starts a verification; verificationMethod is the code (or method) the user gave.
 */
data class CreateChallenge(
    val verificationMethod: String,
)

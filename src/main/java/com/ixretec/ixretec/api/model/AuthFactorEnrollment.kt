package com.ixretec.ixretec.api.model

/**
 * A factor being set up; id is the factor to verify, secret the key (base32) to enter in the
 * authenticator app.
 */
data class AuthFactorEnrollment(
    val id: String,
    val secret: String?,
)

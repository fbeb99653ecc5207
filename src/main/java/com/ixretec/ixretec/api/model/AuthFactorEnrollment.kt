package com.ixretec.ixretec.api.model

/**
 * A factor being set up; id is the factor to verify.
 */
data class AuthFactorEnrollment(
    val id: String,
)

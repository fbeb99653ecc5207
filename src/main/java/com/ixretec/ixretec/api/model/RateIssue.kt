package com.ixretec.ixretec.api.model

/**
 * The rating given to a resolved issue.
 */
data class RateIssue(
    val rating: Int,
)

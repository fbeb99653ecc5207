package com.ixretec.ixretec.api.model

/**
 * An account (acting for company) an issue is assigned to.
 */
data class Assignee(
    val account: Account,
    val company: Company,
)

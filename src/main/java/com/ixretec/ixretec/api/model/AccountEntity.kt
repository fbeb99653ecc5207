package com.ixretec.ixretec.api.model

/**
 * An account together with the company (entity) it acts for.
 */
data class AccountEntity(
    val account: Account,
    val entity: Company,
)

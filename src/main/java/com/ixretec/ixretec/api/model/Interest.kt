package com.ixretec.ixretec.api.model

/**
 * One who likes a reply: the account and the company it acts for.
 */
class Interest(
    val account: Account? = null,
    val company: Company? = null,
)

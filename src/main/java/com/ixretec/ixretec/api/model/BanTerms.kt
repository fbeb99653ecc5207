package com.ixretec.ixretec.api.model

/**
 * The terms of a store-ban service, which the account accepts before it sees the bans: their text.
 */
data class BanTerms(val text: String?)

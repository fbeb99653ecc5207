package com.ixretec.ixretec.api.model

/**
 * One hit of a member search: obj is the Account or Company found, type says which ("account",
 * "company"), score its relevance.
 */
data class SearchResultHolder<T>(
    val id: String,
    val score: Float?,
    val type: String,
    val obj: T,
)

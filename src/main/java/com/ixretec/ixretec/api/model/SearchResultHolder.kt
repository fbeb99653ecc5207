package com.ixretec.ixretec.api.model

import com.google.gson.annotations.JsonAdapter
import com.ixretec.ixretec.api.utils.SearchResultHolderAdapter

/**
 * One hit of a member search: obj is the Account or Company found, type says which ("account",
 * "company"), score its relevance.
 */
@JsonAdapter(SearchResultHolderAdapter::class)
data class SearchResultHolder<T>(
    val id: String,
    val score: Float?,
    val type: String,
    val obj: T,
)

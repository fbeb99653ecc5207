package com.ixretec.ixretec.api.model

/**
 * A branded edition of the app; appLinks.android is its store link.
 */
data class Brand(
    val id: String,
    val name: String?,
    val appLinks: AppLinks,
) {
    data class AppLinks(
        val android: String?,
    )
}

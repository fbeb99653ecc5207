package com.ixretec.ixretec.api.model

/**
 * A category issues are reported under; categories nest through parentId. hasChildren is set
 * locally when categories are loaded. Issues in a PUBLIC category are visible to all members.
 */
data class IssueCategory(
    val id: String,
    val name: String,
    val parentId: String?,
    val visibility: Visibility?,
) {
    var hasChildren: Boolean = false

    /**
     * Stored by constant name.
     */
    enum class Visibility {
        PUBLIC,
    }
}

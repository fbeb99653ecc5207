/*
 * Identifies the community and quick list to load, plus a reload flag.
 */
package com.ixretec.ixretec.ui.group

internal data class GroupQuery(
    val quicklistId: String,
    val communityId: String,
    val reload: Boolean,
)

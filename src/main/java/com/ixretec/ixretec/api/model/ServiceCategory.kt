package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

/**
 * The group a service is listed under. isOther marks the catch-all category.
 */
data class ServiceCategory(
    val id: String,
    val name: String,
    val order: Int,
    val communityId: String,
    val isOther: Boolean,
) : ContentComparable {
    override fun areIdsEqual(other: ContentComparable): Boolean = other is ServiceCategory && other.id == id

    override fun areContentsEqual(other: ContentComparable): Boolean = other == this
}

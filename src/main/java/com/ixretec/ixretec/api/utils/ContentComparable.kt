package com.ixretec.ixretec.api.utils

/**
 * An item of a list that can tell whether another item is the same one (areIdsEqual) and whether
 * it shows the same content (areContentsEqual).
 */
interface ContentComparable {
    fun areIdsEqual(other: ContentComparable): Boolean

    fun areContentsEqual(other: ContentComparable): Boolean
}

/**
 * A ContentComparable that also names what changed, for a partial rebind.
 */
interface ContentComparableChanges : ContentComparable {
    fun getChangePayload(other: ContentComparable): Any?
}

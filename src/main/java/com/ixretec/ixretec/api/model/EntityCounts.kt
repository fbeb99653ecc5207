package com.ixretec.ixretec.api.model

/**
 * How many members of each kind a QuickList holds.
 */
data class EntityCounts(
    val community: Int,
    val company: Int?,
    val household: Int?,
    val serviceProvider: Int?,
)

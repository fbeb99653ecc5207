package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The chain (the group of stores of one brand) a member company belongs to.
 */
@Entity(tableName = "members")
data class ChainMeta(
    @PrimaryKey val id: String,
    val chainType: Chain.ChainTypeEnum?,
)

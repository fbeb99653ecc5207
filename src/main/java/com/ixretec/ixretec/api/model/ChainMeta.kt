package com.ixretec.ixretec.api.model

/**
 * The chain (the group of stores of one brand) a member company belongs to.
 */
data class ChainMeta(
    val id: String,
    val chainType: Chain.ChainTypeEnum?,
)

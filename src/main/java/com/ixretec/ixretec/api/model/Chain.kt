package com.ixretec.ixretec.api.model

/**
 * A chain of stores of one brand.
 */
class Chain {
    /**
     * Stored by constant name. No caller names a constant, so none are known yet.
     */
    enum class ChainTypeEnum
}

package com.ixretec.ixretec.api.model

/**
 * The status of an issue (warning).
 */
class Status {
    /**
     * Stored by constant name. No caller names a constant, so none are known yet.
     */
    enum class StatusEnum
}

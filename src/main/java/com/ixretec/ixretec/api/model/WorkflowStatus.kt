package com.ixretec.ixretec.api.model

/**
 * The status of a submission or issue in its workflow. Stored by constant name.
 */
enum class WorkflowStatus {
    APPROVED,
    DECLINED,
    PENDING,
    CANCELLED,
    USER_INPUT,
    OPEN,
    IN_PROGRESS,
    RESOLVED,
    NONE,
    CLOSED,
}

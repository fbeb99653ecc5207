package com.ixretec.ixretec.api.model

/**
 * A step the current account may take on a submission or issue; isStatusChange marks the steps
 * that change its status.
 */
data class WorkflowTransition(
    val id: String,
    val isStatusChange: Boolean,
)

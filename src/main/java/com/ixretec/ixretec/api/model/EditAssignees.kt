package com.ixretec.ixretec.api.model

/**
 * Replaces the assignees of an issue.
 */
data class EditAssignees(
    val assignees: List<EditAssignee>,
)

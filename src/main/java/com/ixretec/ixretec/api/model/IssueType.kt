package com.ixretec.ixretec.api.model

import java.io.Serializable

/**
 * The kind of an issue (warning), under category. Only kinds with statusEnabled track a status.
 */
data class IssueType(
    val id: String,
    val name: String,
    val category: String?,
    val statusEnabled: Boolean,
) : Serializable

/*
 * One assignee of an issue: an account, optionally with its company.
 */
package com.ixretec.ixretec.api.model

data class EditAssignee(
    val accountId: String,
    val companyId: String?,
)

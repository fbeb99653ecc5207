package com.ixretec.ixretec.api.model

/**
 * assigneeGroup is the group whose members issues can be assigned to.
 */
class IssueReportingConfig(
    val assigneeGroup: QuickList?,
) : ServiceConfig()

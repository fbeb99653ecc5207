package com.ixretec.ixretec.api.model

/**
 * A new issue: its category, the description, a phone number to reach the reporter (optional) and the
 * uploaded attachments.
 */
class IssueV2Request(
    val categoryId: String,
    val description: String,
    val phone: String?,
    val attachments: List<File>,
)

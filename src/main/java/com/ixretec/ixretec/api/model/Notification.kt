package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * A notification of the account. contentKey says what it is about (a turnover report, a booking,
 * a store ban, a request, ...); messageId is the id of that item, if any.
 */
data class Notification(
    val id: String,
    val createdAt: Date,
    val contentKey: String,
    val messageId: String?,
    val unread: Boolean,
)

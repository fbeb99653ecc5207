package com.ixretec.ixretec.api.model

/**
 * Whether the current account has accepted the terms of a store-ban service.
 */
data class BanTermsStatus(
    val hasAccepted: Boolean,
)

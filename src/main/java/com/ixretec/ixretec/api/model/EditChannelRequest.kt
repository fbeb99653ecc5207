package com.ixretec.ixretec.api.model

/**
 * Renames a chat channel and adds or removes members (by account id); absent fields are left
 * unchanged.
 */
data class EditChannelRequest(
    val name: String? = null,
    val addMembers: List<String>? = null,
    val removeMembers: List<String>? = null,
)

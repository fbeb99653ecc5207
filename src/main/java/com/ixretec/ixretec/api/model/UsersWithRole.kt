/*
 * Pairs a member id with the ChannelRole that member holds.
 */
package com.ixretec.ixretec.api.model

data class UsersWithRole(
    val memberId: String,
    val role: ChannelRole,
)

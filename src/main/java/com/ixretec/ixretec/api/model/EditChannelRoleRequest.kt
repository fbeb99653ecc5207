package com.ixretec.ixretec.api.model

/**
 * Gives each listed member of a chat channel its new role.
 */
data class EditChannelRoleRequest(
    val users: List<UsersWithRole>,
)

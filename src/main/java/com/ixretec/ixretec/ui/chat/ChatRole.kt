package com.ixretec.ixretec.ui.chat

/**
 * A member's role in a chat channel, as the app shows it.
 */
enum class ChatRole {
    OWNER,
    ADMIN,
    USER,
}

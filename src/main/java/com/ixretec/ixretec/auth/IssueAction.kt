package com.ixretec.ixretec.auth

/** What an account may do with an issue. */
enum class IssueAction { REPLY }

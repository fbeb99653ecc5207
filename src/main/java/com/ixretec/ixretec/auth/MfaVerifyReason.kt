package com.ixretec.ixretec.auth

/** Why the two-factor code is asked for: right after login, or because the community requires it. */
enum class MfaVerifyReason {
    AFTER_LOGIN,
    COMMUNITY_REQUIRES_MFA,
}

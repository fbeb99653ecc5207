package com.ixretec.ixretec.api.model

/**
 * The kind of a second authentication factor: an authenticator app (TOTP) or recovery codes.
 */
enum class FactorType {
    TOTP,
    RECOVERY,
}

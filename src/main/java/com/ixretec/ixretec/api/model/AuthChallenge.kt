package com.ixretec.ixretec.api.model

/**
 * A verification with a factor and its outcome.
 */
data class AuthChallenge(
    val status: Status?,
) {
    enum class Status {
        APPROVED,
        REJECTED,
        EXPIRED,
        ERROR,
    }
}

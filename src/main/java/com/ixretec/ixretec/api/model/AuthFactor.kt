package com.ixretec.ixretec.api.model

/**
 * A second factor of the account. A RECOVERY factor carries its recoveryCodes.
 */
data class AuthFactor(
    val id: String,
    val factorType: FactorType?,
    val status: Status?,
    val recoveryCodes: List<String>?,
) {
    enum class Status {
        VERIFIED,
    }
}

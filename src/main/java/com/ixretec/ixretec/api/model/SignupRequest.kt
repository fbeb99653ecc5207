package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * An account's request to join a company (toCompany) of a community (toCommunity).
 */
data class SignupRequest(
    val id: String,
    val createdAt: Date,
    val status: SignupRequestStatus,
    val toCompany: Company,
    val toCommunity: Company,
    val account: Account?,
)

package com.ixretec.ixretec.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An account's request to join a company (toCompany) of a community (toCommunity).
 */
@Entity(tableName = "signup_requests")
data class SignupRequest(
    @PrimaryKey val id: String,
    val createdAt: Date,
    val status: SignupRequestStatus,
    val toCompany: Company,
    val toCommunity: Company,
    val account: Account?,
)

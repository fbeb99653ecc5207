package com.ixretec.ixretec.api.model

import java.io.Serializable

/**
 * One period of a turnover scheme that a report covers.
 */
data class TurnoverPeriod(
    val id: String,
) : Serializable

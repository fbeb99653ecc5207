package com.ixretec.ixretec.api.model

import java.io.Serializable

/**
 * One period of a turnover scheme that a report covers, named for display ("May 2024").
 */
data class TurnoverPeriod(
    val id: String,
    val name: String? = null,
) : Serializable

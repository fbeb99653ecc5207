package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * A turnover report company still has to submit.
 */
data class OpenTurnoverReport(
    val scheme: TurnoverScheme,
    val deadline: Date?,
    val period: TurnoverPeriod,
    val company: Company,
    val status: TurnoverReport.Status?,
    val permissions: List<String>?,
)

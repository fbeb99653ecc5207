package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import java.util.Date

/**
 * A turnover report company still has to submit.
 */
data class OpenTurnoverReport(
    val id: String,
    @Embedded(prefix = "scheme_") val scheme: TurnoverScheme,
    val deadline: Date?,
    @Embedded(prefix = "period_") val period: TurnoverPeriod,
    val company: Company,
    val status: TurnoverReport.Status?,
    val permissions: List<String>?,
)

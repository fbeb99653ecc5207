package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * One revision of a turnover report: the amounts it held until it was revised at createdAt.
 */
data class TurnoverDeltas(val createdAt: Date?, val turnoverQuestionAnswers: List<MoneyAnswer>?)

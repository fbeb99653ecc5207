package com.ixretec.ixretec.api.model

/**
 * An amount answered to one of a turnover scheme's questions: field names the question
 * ("turnover"), value is the amount.
 */
data class MoneyAnswer(val field: String?, val value: Double?)

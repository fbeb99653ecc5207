package com.ixretec.ixretec.api.model

/**
 * What a company hands in for one period of a turnover scheme: its answers.
 */
data class TurnoverReportSubmission(val turnoverQuestionAnswers: List<MoneyAnswer>)

package com.ixretec.ixretec.api.model

import java.util.Date

/**
 * The turnover report of company for one period of scheme, due at deadline.
 * turnoverQuestionAnswers holds the amounts reported; companyId is set locally from company.
 */
data class TurnoverReport(
    val scheme: TurnoverScheme,
    val deadline: Date?,
    val period: TurnoverPeriod,
    val company: Company,
    val status: Status?,
    val permissions: List<String>?,
    val turnoverQuestionAnswers: List<MoneyAnswer>? = null,
) {
    var companyId: String? = null

    /**
     * toString gives the wire value it is stored by. No caller names a constant, so none are known
     * yet.
     */
    enum class Status(val value: String) {
        ;

        override fun toString(): String = value

        companion object {
            fun fromValue(value: String): Status? = entries.firstOrNull { it.value == value }
        }
    }
}

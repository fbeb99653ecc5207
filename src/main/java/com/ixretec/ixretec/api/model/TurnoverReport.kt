package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The turnover report of company for one period of scheme, due at deadline.
 * turnoverQuestionAnswers holds the amounts reported (as of createdAt), revisions what it held before
 * each revision; companyId is set locally from company.
 * Stored by id, with the scheme's and the period's fields as columns (scheme_id, period_id).
 */
@Entity(tableName = "turnover_reports")
data class TurnoverReport(
    @PrimaryKey val id: String,
    @Embedded(prefix = "scheme_") val scheme: TurnoverScheme,
    val deadline: Date?,
    @Embedded(prefix = "period_") val period: TurnoverPeriod,
    val company: Company,
    val status: Status?,
    val permissions: List<String>?,
    val turnoverQuestionAnswers: List<MoneyAnswer>? = null,
    val createdAt: Date? = null,
    val revisions: List<TurnoverDeltas>? = null,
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

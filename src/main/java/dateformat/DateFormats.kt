package dateformat

import java.time.format.DateTimeFormatter

/** Date formats of the forms' date fields. */
object DateFormats {
    /** A day as year-month-day: 2024-05-01. */
    val YearMonthDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
}

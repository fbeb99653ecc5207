package dates

import android.content.Context
import android.text.format.DateUtils
import java.time.OffsetDateTime

/** Dates as the screens show them, in the phone's language. */
object DateFormatter {
    /** The day of date (with its year when showYear). */
    fun format(context: Context?, date: OffsetDateTime, showYear: Boolean): String =
        DateUtils.formatDateTime(context, date.toInstant().toEpochMilli(),
            DateUtils.FORMAT_SHOW_DATE or if (showYear) DateUtils.FORMAT_SHOW_YEAR else 0)
}

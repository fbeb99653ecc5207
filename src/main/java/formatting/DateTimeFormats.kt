package formatting

import java.time.format.DateTimeFormatter

/** Date formats that are the same in every language. */
object DateTimeFormats {
    /** The day as ISO writes it: 2024-05-01. */
    fun isoFormatter(): DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}

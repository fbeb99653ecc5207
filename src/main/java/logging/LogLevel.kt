package logging

import android.util.Log

/** A log level, with the android.util.Log priority it is written at. */
enum class LogLevel(val priority: Int) {
    ERROR(Log.ERROR),
}

package logging

import android.util.Log

/** The app's log: [validator] says whether a level is written for a tag, [logger] writes to android.util.Log. */
object AppLog {
    val validator = Validator
    val logger = Logger

    object Validator {
        fun isLoggable(level: LogLevel, tag: String): Boolean = Log.isLoggable(tag, level.priority)
    }

    object Logger {
        fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            Log.println(level.priority, tag, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
        }
    }
}

package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.AppLog
import logging.LogLevel

/**
 * Parses JSON object strings into maps using a lazily built Moshi adapter.
 */
object JsonParser {

    private val mapAdapter: JsonAdapter<Map<String, Any?>> by lazy {
        Moshi.Builder()
            .build()
            .adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    }

    /** Parses a JSON object string into a [Map]. Returns an empty map on null/blank/invalid input. */
    fun parse(json: String?): Map<String, Any?> =
        try {
            if (json.isNullOrBlank()) {
                emptyMap()
            } else {
                // fromJson yields null for a literal JSON null, which also maps to an empty map.
                mapAdapter.fromJson(json) ?: emptyMap()
            }
        } catch (e: Throwable) {
            val validator = AppLog.validator
            // Checked first so the message embedding the raw input is built only when ERROR is
            // loggable.
            if (validator.isLoggable(LogLevel.ERROR, PayloadParserLogTag)) {
                AppLog.logger.log(LogLevel.ERROR, PayloadParserLogTag, "[parse] failed: $json", e)
            }
            emptyMap()
        }

    private const val PayloadParserLogTag = "StreamPayloadParser"
}

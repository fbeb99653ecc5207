/*
 * Gson adapter that reads offset date-times into Date and writes a Date back in UTC. It applies to
 * both directions once it is registered with Gson for Date.
 */
package com.ixretec.ixretec.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

/*
Converts an ISO 8601 date-time with offset, for example "2024-03-01T09:30:00+01:00", to a Date and
back (written in UTC).
 */
class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): Date? {
        val text = json?.asString
        // A missing element or empty text gives null rather than a parse error. Text without an
        // offset still fails in parse with DateTimeParseException.
        if (text.isNullOrEmpty()) return null
        return Date.from(OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
    }

    override fun serialize(src: Date?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement {
        // Example: "2024-03-01T09:30:00+01:00" read in and written back comes out as
        // "2024-03-01T08:30:00Z", the same instant. src must be non-null; the !! throws on null.
        return JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src!!.toInstant().atOffset(ZoneOffset.UTC)))
    }
}

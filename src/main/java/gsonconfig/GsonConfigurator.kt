package gsonconfig

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The Gson settings every Gson of the app starts from: the API's snake_case names (created_at for
 * createdAt), and java.time.OffsetDateTime values as ISO 8601 text with their offset, for example
 * "2024-03-01T09:30:00+01:00".
 */
object GsonConfigurator {
    @JvmStatic
    fun configure(builder: GsonBuilder): GsonBuilder = builder
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(OffsetDateTime::class.java, JsonSerializer<OffsetDateTime> { src, _, _ ->
            JsonPrimitive(src.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        })
        .registerTypeAdapter(OffsetDateTime::class.java, JsonDeserializer { json, _, _ ->
            OffsetDateTime.parse(json.asString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        })
}

/*
 * Reads each JSON element through asString. A primitive whose text is null or empty comes back as
 * the empty string, and the type and context are unused.
 */
package com.ixretec.ixretec.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): String = if ((json != null && json.isJsonPrimitive && json.asString.isNullOrEmpty())) "" else json!!.asString
}

/*
 * Reads and writes java.util.Currency as its ISO 4217 code string.
 */
package com.ixretec.ixretec.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Currency

/*
Converts a currency code to a currency type.
 */
class CurrencyCodeAdapter : JsonDeserializer<Currency>, JsonSerializer<Currency> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): Currency {
        // Currency.getInstance("EUR") returns the euro. A code it does not know throws
        // IllegalArgumentException, which fails the whole parse.
        return Currency.getInstance(json?.asString)
    }

    override fun serialize(src: Currency?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement {
        // The euro is written back as "EUR", so a read followed by a write gives the same code.
        return JsonPrimitive(src?.currencyCode)
    }
}

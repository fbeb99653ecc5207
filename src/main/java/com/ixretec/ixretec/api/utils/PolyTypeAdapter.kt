/*
 * Chooses a concrete class for a JSON object from one string field and then lets Gson deserialize
 * the object into that class. If the getClass lambda returns a class, that class is used.
 * Otherwise the class name is packagePrefix, a dot, and then the createClass result or the raw
 * field value, and that name is loaded by reflection. If no class by that name exists, the object
 * is read as the fallback type. Serialization passes the object straight back to the context.
 */
package com.ixretec.ixretec.api.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Deserializes a polymorphic type by resolving the concrete class from the value of the
 * [discriminator] field, falling back to [fallback] when no such class exists.
 */
sealed class PolyTypeAdapter<T>(
    private val discriminator: String,
    private val fallback: Class<*>,
    private val createClass: ((String) -> String)? = null,
    private val getClass: ((String) -> Class<out T>?)? = null,
    private val packagePrefix: String = "com.ixretec.ixretec.api.model",
) : JsonDeserializer<T>, JsonSerializer<T> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): T {
        // A missing or non-primitive field is read as the string "fallback", which then goes
        // through the same class lookup.
        val discriminatorStr =
            (json!!.asJsonObject.get(discriminator) as? JsonPrimitive)?.asString ?: "fallback"

        try {
            val clazz = getClass?.let { it(discriminatorStr) } ?: run {
                val className = packagePrefix + "." +
                        (createClass?.let { it(discriminatorStr) } ?: discriminatorStr)
                Class.forName(className)
            }

            val t = context!!.deserialize<T>(json, clazz)
            return t
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            // Reached when Class.forName finds no class, including after getClass returned null.
            return context!!.deserialize<T>(json, fallback)
        } catch (e: JsonSyntaxException) {
            // Logs the raw JSON to Crashlytics, then rethrows so the caller still sees the parse
            // failure.
            FirebaseCrashlytics.getInstance().log("PolytypeAdapter json: $json")
            throw e
        }
    }

    override fun serialize(
        src: T,
        typeOfSrc: Type,
        context: JsonSerializationContext?,
    ): JsonElement {
        return context!!.serialize(src)
    }
}

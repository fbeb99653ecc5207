/*
 * Gson deserializer that builds a SearchResultHolder from a hit object. It picks the class of obj
 * from the type field and leaves reading obj to the context.
 */
package com.ixretec.ixretec.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.SearchResultHolder
import java.lang.reflect.Type

/**
 * Reads a member-search hit: its type ("account" or "company") says whether obj is an Account or
 * a Company.
 */
class SearchResultHolderAdapter : JsonDeserializer<SearchResultHolder<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SearchResultHolder<*> {
        val o = json.asJsonObject
        val type = o.get("type").asString
        // Any type that starts with "account" picks Account. Every other value, including one this
        // code does not know, is read as Company.
        val objClass = if (type.startsWith("account")) Account::class.java else Company::class.java
        // score is null when it is absent or JSON null. id and type must be present, or asString
        // fails.
        return SearchResultHolder<Any>(
            o.get("id").asString,
            o.get("score")?.takeUnless { it.isJsonNull }?.asFloat,
            type,
            context.deserialize(o.get("obj"), objClass),
        )
    }
}

package com.ixretec.ixretec.saltoks.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import net.openid.appauth.AuthState
import java.lang.reflect.Type

/**
 * Writes an AuthState as the JSON object of its own serialized form and reads it back through
 * AuthState.jsonDeserialize.
 */
class AuthStateJsonConverter : JsonSerializer<AuthState>, JsonDeserializer<AuthState> {
    override fun serialize(src: AuthState, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonParser.parseString(src.jsonSerializeString())

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): AuthState =
        AuthState.jsonDeserialize(json.toString())
}

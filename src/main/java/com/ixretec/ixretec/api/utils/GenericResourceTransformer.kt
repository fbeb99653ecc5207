/*
 * Converts Resource to GenericResource and back, singly or as lists. It writes the input to JSON
 * with the held Gson and parses that JSON as the other type, so fields carry over by JSON name.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.GenericResource
import com.ixretec.ixretec.api.model.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GenericResourceTransformer(var gson : Gson) {

    fun toGenericResource(messages : List<Resource>) : List<GenericResource> {
        // The TypeToken subclass keeps the generic element type, which a plain class literal would
        // lose.
        val listType = object: TypeToken<List<GenericResource>>() {}.type
        return gson.fromJson(gson.toJson(messages), listType)
    }

    fun toGenericResource(message : Resource) : GenericResource {
        return gson.fromJson(gson.toJson(message), GenericResource::class.java)
    }

    /**
     * Unlike the other three methods, this one declares a nullable result, so callers must handle
     * null.
     */
    fun fromGenericResources(genericResources : List<GenericResource>) : List<Resource>? {
        val listType = object: TypeToken<List<Resource>>() {}.type
        return gson.fromJson(gson.toJson(genericResources), listType)
    }

    fun fromGenericResource(genericResource : GenericResource) : Resource {
        return gson.fromJson(gson.toJson(genericResource), Resource::class.java)
    }
}

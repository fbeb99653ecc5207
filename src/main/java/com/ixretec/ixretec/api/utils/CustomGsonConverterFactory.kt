package com.ixretec.ixretec.api.utils

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit converter factory of the API: request and response bodies go through the given
 * Gson.
 */
object CustomGsonConverterFactory {
    @JvmStatic
    fun create(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
}

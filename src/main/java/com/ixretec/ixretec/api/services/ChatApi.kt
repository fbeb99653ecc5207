package com.ixretec.ixretec.api.services

import retrofit2.Response
import retrofit2.http.GET

interface ChatApi {
    /**
     * The chat service's token for the signed-in account.
     */
    @GET("chat/token")
    suspend fun getToken() : Response<ChatToken>

    data class ChatToken(val token: String)
}

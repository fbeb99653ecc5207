package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatMessage
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.api.model.EditChannelRoleRequest
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.ixretec.ixretec.api.model.SearchResultHolder

interface ChatApi {
    /**
     * The chat service's token for the signed-in account.
     */
    @GET("chat/token")
    suspend fun getToken() : Response<ChatToken>

    data class ChatToken(val token: String)

    /**
     * The account's alarm chats.
     */
    @GET("chats")
    fun getChats() : Call<List<ChatChannel>>

    /**
     * Raises an alarm (a test alarm when isTest is set): answers its new chat.
     */
    @POST("chats")
    suspend fun createChat(@Body alarm: NewAlarm) : Response<ChatChannel>

    data class NewAlarm(val isTest: Boolean)

    /**
     * An alarm chat and its messages, oldest first.
     */
    @GET("chats/{chat_id}")
    fun getChat(@Path("chat_id") chatId: String) : Call<ChatChannel>

    @GET("chats/{chat_id}/messages")
    fun getChatMessages(@Path("chat_id") chatId: String) : Call<List<ChatMessage>>

    /**
     * A text message, or a notice that the account has read the chat, is on its way or closes
     * the alarm.
     */
    @POST("chats/{chat_id}/messages")
    suspend fun postChatMessage(@Path("chat_id") chatId: String,
                                @Body message: NewChatMessage) : Response<ChatMessage>

    data class NewChatMessage(val type: ChatMessage.TypeEnum, val text: String? = null)

    /**
     * Renames a chat channel, adds or removes members (the chat service's channel, cid type:id).
     */
    @PATCH("chat/channels/{cid}")
    suspend fun editChannel(@Path("cid") cid: String, @Body request: EditChannelRequest) : Response<Unit>

    /**
     * Gives members of a chat channel new roles.
     */
    @PUT("chat/channels/{cid}/roles")
    suspend fun editChannelRole(@Path("cid") cid: String, @Body request: EditChannelRoleRequest) : Response<Unit>

    /**
     * The community's members that can join a chat of the type (q in params narrows by name), one
     * page; the Link header names the next.
     */
    @GET("chat/communities/{id}/members")
    suspend fun searchMembers(@Path("id") communityId: String,
                              @Query("chat_type") type: String,
                              @QueryMap params: Map<String, String>,
                              @Query("custom_order_by") customOrderBy: String?,
                              @Query("page") page: Int,
                              @Query("per_page") perPage: Int) : Response<List<SearchResultHolder<Any>>>
}

/*
 * Supplies Stream's client with a user token fetched from the app's chat API.
 */
package com.ixretec.ixretec.ui.chat

import com.ixretec.ixretec.api.services.ChatApi
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class TokenProvider @Inject constructor(private val chatApi: ChatApi) : io.getstream.chat.android.client.token.TokenProvider {
    override fun loadToken(): String {
        // Blocks the calling thread until the request finishes, and a missing response body throws
        // NullPointerException.
        return runBlocking {
            chatApi.getToken().body()!!.token
        }
    }


}

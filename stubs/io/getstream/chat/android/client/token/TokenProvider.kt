// Stand-in for the Stream Chat SDK's TokenProvider (io.getstream:stream-chat-android-client, not served here):
// gives the ChatClient the token of the user it connects.
package io.getstream.chat.android.client.token

interface TokenProvider {
    /** Called off the main thread; may block. */
    fun loadToken(): String
}

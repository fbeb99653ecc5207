// Stand-in for the Stream Chat SDK's ChatClient (io.getstream:stream-chat-android-client, not served here): no
// Stream service behind it; it keeps users, channels (with their members, messages and read states) in memory,
// connects a user with the token its TokenProvider loads, and counts the connected user's unread messages.
// Only the members the app calls; the chat screens' issue adds to it.
package io.getstream.chat.android.client

import android.content.Context
import android.util.Base64
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.plugin.state.global.GlobalState
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class ChatClient private constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Users by id. */
    internal val users = ConcurrentHashMap<String, User>()

    /** Channels by cid (type:id), each with its members, messages and read states. */
    internal val channels = MutableStateFlow<Map<String, Channel>>(emptyMap())

    private val currentUser = MutableStateFlow<User?>(null)
    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)

    val clientState: ClientState = object : ClientState {
        override val connectionState: StateFlow<ConnectionState> = this@ChatClient.connectionState
    }

    internal val globalStateImpl: GlobalState = object : GlobalState {
        override val totalUnreadCount: StateFlow<Int> = combine(currentUser, channels) { user, channels ->
            if (user == null) return@combine 0
            channels.values
                .filter { channel -> channel.members.any { it.user.id == user.id } }
                .sumOf { channel ->
                    val lastRead = channel.read.firstOrNull { it.user.id == user.id }?.lastRead
                    channel.messages.count { message ->
                        message.user.id != user.id &&
                            (lastRead == null || message.createdAt?.after(lastRead) != false)
                    }
                }
        }.stateIn(scope, SharingStarted.Eagerly, 0)
    }

    fun getCurrentUser(): User? = currentUser.value

    /**
     * Connects the user with the token the provider loads. Fails when another user is connected, when
     * the token is empty, or when the token is a JWT whose user_id claim names someone else.
     */
    fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> = ClientCall(scope) {
        currentUser.value?.let { connected ->
            return@ClientCall Result.Failure(
                Error.GenericError("User ${connected.id} is connected; disconnect before connecting ${user.id}")
            )
        }
        connectionState.value = ConnectionState.Connecting
        val token = try {
            tokenProvider.loadToken()
        } catch (e: Exception) {
            connectionState.value = ConnectionState.Offline
            return@ClientCall Result.Failure(Error.ThrowableError("Could not load the token of ${user.id}", e))
        }
        val tokenUserId = tokenUserId(token)
        if (token.isEmpty() || (tokenUserId != null && tokenUserId != user.id)) {
            connectionState.value = ConnectionState.Offline
            return@ClientCall Result.Failure(Error.GenericError("The token is not valid for user ${user.id}"))
        }
        users[user.id] = user
        currentUser.value = user
        connectionState.value = ConnectionState.Connected
        Result.Success(ConnectionData(user, UUID.randomUUID().toString()))
    }

    /**
     * Disconnects the current user; flushPersistence also drops the channels kept in memory.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = ClientCall(scope) {
        currentUser.value = null
        connectionState.value = ConnectionState.Offline
        if (flushPersistence) {
            channels.value = emptyMap()
        }
        Result.Success(Unit)
    }

    // The user_id claim of a JWT's payload, or null when the token is not a JWT or has no such claim.
    private fun tokenUserId(token: String): String? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        return try {
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            JSONObject(payload).optString("user_id").ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * With no Stream service behind the stand-in, the API key and the context are not used, and the
     * plugins, upload network, notification set-up and log level it is given change nothing.
     */
    class Builder(apiKey: String, appContext: Context) {
        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = this

        fun uploadAttachmentsNetworkType(type: UploadAttachmentsNetworkType): Builder = this

        fun notifications(config: NotificationConfig, handler: NotificationHandler): Builder = this

        fun logLevel(level: ChatLogLevel): Builder = this

        fun build(): ChatClient = ChatClient()
    }

    // A Call that runs its task in the client's scope, under a job of its own that cancel stops.
    private class ClientCall<T : Any>(
        clientScope: CoroutineScope,
        private val task: suspend () -> Result<T>,
    ) : Call<T> {
        private val job = Job(clientScope.coroutineContext[Job])
        private val scope = CoroutineScope(clientScope.coroutineContext + job)

        override fun execute(): Result<T> = runBlocking { await() }

        override suspend fun await(): Result<T> = scope.async { task() }.await()

        override fun enqueue(callback: Call.Callback<T>) {
            scope.launch { callback.onResult(task()) }
        }

        override fun enqueue() {
            scope.launch { task() }
        }

        override fun cancel() {
            job.cancel()
        }
    }
}

// Stand-in for the Stream Chat SDK's ChatClient (io.getstream:stream-chat-android-client, not served here): no
// Stream service behind it but the chat service of the stand-in API server (stubs/apiserver, under
// /chat-service/ at the app's base_url). It connects a user with the token its TokenProvider loads, keeps the
// user's channels (members, messages, reactions, read states, mutes, own capabilities) as the service last
// answered them (loaded again each second while connected), sends the user's changes to the service (the files
// picked for a message uploaded first) and loads the channels again after each, and counts the connected user's
// unread messages. Only the members the app and the stand-in compose UI call.
package io.getstream.chat.android.client

import android.content.Context
import android.util.Base64
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelMute
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.plugin.state.global.GlobalState
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ChatClient private constructor(private val appContext: Context) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Channels by cid (type:id), as the service last answered them for the connected user. */
    internal val channels = MutableStateFlow<Map<String, Channel>>(emptyMap())

    /** The connected user's muted channels, by cid. */
    internal val mutedCids = MutableStateFlow<Set<String>>(emptySet())

    internal val currentUser = MutableStateFlow<User?>(null)
    private var polling: Job? = null
    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)

    val clientState: ClientState = object : ClientState {
        override val connectionState: StateFlow<ConnectionState> = this@ChatClient.connectionState
    }

    internal val globalStateImpl: GlobalState = object : GlobalState {
        override val totalUnreadCount: StateFlow<Int> = combine(currentUser, channels) { user, channels ->
            if (user == null) return@combine 0
            channels.values.sumOf { unreadCount(it, user) }
        }.stateIn(scope, SharingStarted.Eagerly, 0)

        override val channelMutes: StateFlow<List<ChannelMute>> = combine(currentUser, channels, mutedCids) { user, channels, muted ->
            muted.mapNotNull { cid -> channels[cid]?.let { ChannelMute(user, it) } }
        }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    /** How many messages of others the user has not read in the channel: those after the user's last read. */
    internal fun unreadCount(channel: Channel, user: User): Int {
        val lastRead = channel.read.firstOrNull { it.user.id == user.id }?.lastRead
        return channel.messages.count { message ->
            message.user.id != user.id && message.deletedAt == null &&
                (lastRead == null || message.createdAt?.after(lastRead) != false)
        }
    }

    fun getCurrentUser(): User? = currentUser.value

    /**
     * Connects the user with the token the provider loads, then loads the user's channels. Fails when
     * another user is connected, when the token is empty, or when the token is a JWT whose user_id claim
     * names someone else.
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
        currentUser.value = user
        connectionState.value = ConnectionState.Connected
        sync()
        // While connected the channels are loaded again each second, in place of the events the service pushes.
        polling = scope.launch {
            while (currentUser.value == user && latest === this@ChatClient) {
                delay(1000)
                sync()
            }
        }
        Result.Success(ConnectionData(user, UUID.randomUUID().toString()))
    }

    /**
     * Disconnects the current user; flushPersistence also drops the channels kept in memory.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = ClientCall(scope) {
        polling?.cancel()
        currentUser.value = null
        connectionState.value = ConnectionState.Offline
        if (flushPersistence) {
            channels.value = emptyMap()
            mutedCids.value = emptySet()
        }
        Result.Success(Unit)
    }

    /** The client of one channel. */
    fun channel(cid: String): ChannelClient = ChannelClient(this, cid)

    /** Marks the channel read by the connected user. */
    fun markRead(channelType: String, channelId: String): Call<Unit> = ClientCall(scope) {
        write("POST", "channels/$channelType:$channelId/read").map { }
    }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = ClientCall(scope) {
        // The files picked on the device are uploaded first; the message links to them.
        val attachments = message.attachments.map { a ->
            when (val r = a.upload?.let { sendFile("$channelType:$channelId", a, it) }) {
                null -> a
                is Result.Success -> r.value
                is Result.Failure -> return@ClientCall r
            }
        }
        val body = JSONObject().put("text", message.text)
        message.parentId?.let { body.put("parent_id", it) }
        (message.replyMessageId ?: message.replyTo?.id)?.let { body.put("quoted_message_id", it) }
        if (attachments.isNotEmpty()) {
            body.put("attachments", JSONArray(attachments.map { a ->
                JSONObject().put("name", a.name ?: a.title).put("type", a.type).put("asset_url", a.assetUrl).put("mime_type", a.mimeType)
            }))
        }
        write("POST", "channels/$channelType:$channelId/message", body).map { message(it, "$channelType:$channelId") }
    }

    /** Uploads the file to the channel; the service keeps it and answers where it is (file). */
    private suspend fun sendFile(cid: String, attachment: Attachment, file: File): Result<Attachment> {
        val user = currentUser.value ?: return Result.Failure(Error.GenericError("No user is connected"))
        val body = JSONObject().put("name", attachment.name).put("mime_type", attachment.mimeType)
            .put("file", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
        return request("POST", "channels/$cid/file", body, user).map { attachment.copy(assetUrl = JSONObject(it).getString("file"), upload = null) }
    }

    fun updateMessage(message: Message): Call<Message> = ClientCall(scope) {
        write("POST", "messages/${message.id}", JSONObject().put("text", message.text)).map { message(it, message.cid) }
    }

    fun deleteMessage(messageId: String): Call<Message> = ClientCall(scope) {
        write("DELETE", "messages/$messageId").map { message(it, "") }
    }

    fun sendReaction(reaction: Reaction): Call<Reaction> = ClientCall(scope) {
        write("POST", "messages/${reaction.messageId}/reaction", JSONObject().put("type", reaction.type)).map { reaction }
    }

    fun deleteReaction(messageId: String, reactionType: String): Call<Message> = ClientCall(scope) {
        write("DELETE", "messages/$messageId/reaction/$reactionType").map { message(it, "") }
    }

    fun flagMessage(messageId: String): Call<Unit> = ClientCall(scope) {
        write("POST", "messages/$messageId/flag").map { }
    }

    fun muteChannel(channelType: String, channelId: String): Call<Unit> = ClientCall(scope) {
        write("POST", "channels/$channelType:$channelId/mute").map { }
    }

    fun unmuteChannel(channelType: String, channelId: String): Call<Unit> = ClientCall(scope) {
        write("POST", "channels/$channelType:$channelId/unmute").map { }
    }

    fun deleteChannel(channelType: String, channelId: String): Call<Unit> = ClientCall(scope) {
        write("DELETE", "channels/$channelType:$channelId").map { }
    }

    /** The connected user leaves the channel. */
    fun leaveChannel(channelType: String, channelId: String): Call<Unit> = ClientCall(scope) {
        write("POST", "channels/$channelType:$channelId/leave").map { }
    }

    /** A new channel of the connected user with these members (ids), of the chat type in extraData. */
    fun createChannel(channelType: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> = ClientCall(scope) {
        val body = JSONObject().put("members", JSONArray(memberIds))
        extraData.forEach { (k, v) -> body.put(k, v) }
        write("POST", "channels", body).map { channel(it) }
    }

    /** The channels the filter keeps, in the sort's order, from the service's answer. */
    internal suspend fun queryChannels(filter: FilterObject, sort: io.getstream.chat.android.models.querysort.QuerySortByField<Channel>): Result<List<Channel>> =
        when (val r = sync()) {
            is Result.Success -> Result.Success(sort.sortChannels(r.value.filter { filter.matches(it) }))
            is Result.Failure -> r
        }

    /** Loads the connected user's channels from the service. */
    internal suspend fun sync(): Result<List<Channel>> = withContext(Dispatchers.IO) {
        val user = currentUser.value ?: return@withContext Result.Failure(Error.GenericError("No user is connected"))
        when (val r = request("GET", "channels", null, user)) {
            is Result.Success -> {
                val array = JSONArray(r.value)
                val loaded = (0 until array.length()).map { channel(array.getJSONObject(it)) }
                if (currentUser.value == user) {
                    channels.value = loaded.associateBy { it.cid }
                    mutedCids.value = (0 until array.length()).filter { array.getJSONObject(it).optBoolean("muted") }
                        .map { loaded[it].cid }.toSet()
                }
                Result.Success(loaded)
            }
            is Result.Failure -> r
        }
    }

    // A change sent to the service for the connected user, then the channels loaded again.
    private suspend fun write(method: String, path: String, body: JSONObject? = null): Result<JSONObject> {
        val user = currentUser.value ?: return Result.Failure(Error.GenericError("No user is connected"))
        val r = request(method, path, body, user)
        sync()
        return when (r) {
            is Result.Success -> Result.Success(if (r.value.isBlank()) JSONObject() else JSONObject(r.value))
            is Result.Failure -> r
        }
    }

    private suspend fun request(method: String, path: String, body: JSONObject?, user: User): Result<String> = withContext(Dispatchers.IO) {
        try {
            val url = URL(baseUrl() + "/chat-service/" + path + "?user_id=" + URLEncoder.encode(user.id, "UTF-8"))
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            val text = (if (code < 400) connection.inputStream else connection.errorStream)?.use { String(it.readBytes()) } ?: ""
            if (code < 400) Result.Success(text) else Result.Failure(Error.NetworkError("$method $path: $text", code, code))
        } catch (e: Exception) {
            Result.Failure(Error.ThrowableError("$method $path failed", e))
        }
    }

    // The chat service is at the app's base_url, which the system property ixretec.base_url overrides.
    private fun baseUrl(): String = System.getProperty("ixretec.base_url")
        ?: appContext.getString(appContext.resources.getIdentifier("base_url", "string", appContext.packageName))

    private fun user(o: JSONObject?) = User(id = o?.optString("id") ?: "", name = o?.optString("name") ?: "", image = o?.optString("image") ?: "")

    private fun date(o: JSONObject, name: String): Date? =
        if (o.isNull(name)) null else FilterObject.parseDate(o.optString(name))

    private fun message(o: JSONObject, cid: String): Message {
        val reactions = o.optJSONArray("reactions") ?: JSONArray()
        val all = (0 until reactions.length()).map { i ->
            reactions.getJSONObject(i).let { Reaction(o.optString("id"), it.optString("type"), it.optString("user_id")) }
        }
        val attachments = o.optJSONArray("attachments") ?: JSONArray()
        return Message(
            id = o.optString("id"),
            cid = cid,
            text = o.optString("text"),
            user = user(o.optJSONObject("user")),
            createdAt = date(o, "created_at"),
            updatedAt = date(o, "updated_at"),
            deletedAt = date(o, "deleted_at"),
            parentId = o.optString("parent_id").ifEmpty { null },
            replyMessageId = o.optString("quoted_message_id").ifEmpty { null },
            attachments = (0 until attachments.length()).map { i ->
                attachments.getJSONObject(i).let {
                    Attachment(name = it.optString("name"), title = it.optString("name"), type = it.optString("type"),
                        assetUrl = it.optString("asset_url"), mimeType = it.optString("mime_type"))
                }
            },
            latestReactions = all,
            ownReactions = all.filter { it.userId == currentUser.value?.id },
        )
    }

    private fun channel(o: JSONObject): Channel {
        val cid = o.optString("type") + ":" + o.optString("id")
        val members = o.optJSONArray("members") ?: JSONArray()
        val memberList = (0 until members.length()).map { i ->
            members.getJSONObject(i).let { Member(user(it.optJSONObject("user")), it.optString("channel_role")) }
        }
        val usersById = memberList.associate { it.user.id to it.user }
        val messages = o.optJSONArray("messages") ?: JSONArray()
        val messageList = (0 until messages.length()).map { message(messages.getJSONObject(it), cid) }
            .let { list -> list.map { m -> m.copy(replyTo = m.replyMessageId?.let { q -> list.firstOrNull { it.id == q } }) } }
        val reads = o.optJSONArray("reads") ?: JSONArray()
        val caps = o.optJSONArray("own_capabilities") ?: JSONArray()
        val createdBy = o.optString("created_by")
        return Channel(
            id = o.optString("id"),
            type = o.optString("type"),
            name = o.optString("name"),
            image = o.optString("image"),
            createdBy = usersById[createdBy] ?: User(id = createdBy),
            createdAt = date(o, "created_at"),
            lastMessageAt = date(o, "last_message_at"),
            members = memberList,
            memberCount = o.optInt("member_count", memberList.size),
            messages = messageList,
            read = (0 until reads.length()).mapNotNull { i ->
                reads.getJSONObject(i).let { r ->
                    date(r, "last_read")?.let { ChannelUserRead(usersById[r.optString("user_id")] ?: User(r.optString("user_id")), it) }
                }
            },
            ownCapabilities = (0 until caps.length()).map { caps.getString(it) }.toSet(),
            extraData = listOf("chat_type", "community_id").filter { o.has(it) && !o.isNull(it) }.associateWith { o.get(it) },
        )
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
     * With no Stream service behind the stand-in, the API key is not used, and the plugins, upload network,
     * notification set-up and log level it is given change nothing.
     */
    class Builder(apiKey: String, private val appContext: Context) {
        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = this

        fun uploadAttachmentsNetworkType(type: UploadAttachmentsNetworkType): Builder = this

        fun notifications(config: NotificationConfig, handler: NotificationHandler): Builder = this

        fun logLevel(level: ChatLogLevel): Builder = this

        fun build(): ChatClient = ChatClient(appContext).also { latest = it }
    }

    // As the SDK keeps one client a process, a client built later (a new app in the same JVM) ends the polling.
    private companion object {
        @Volatile var latest: ChatClient? = null
    }

    // A Call that runs its task in the client's scope, under a job of its own that cancel stops.
    internal class ClientCall<T : Any>(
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

    internal fun <T : Any> call(task: suspend () -> Result<T>): Call<T> = ClientCall(scope, task)
}

package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.network.NetworkBoundResource
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.services.ChatApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * The alarm chat: the chats and messages of app.messages.ChatRepository, kept in step with the
 * chat API. What the account says or does in a chat is posted as a message.
 */
class ChatRepository @Inject constructor(private val appExecutors: AppExecutors,
                                         private val chatApi: ChatApi,
                                         private val chatDao: app.messages.ChatRepository) {

    /**
     * The stored alarm chats; fetched when none are stored or reload is set, replacing them.
     */
    fun getChannels(reload: Boolean): LiveData<Resource<List<ChatChannelListItem>>> {
        return object : NetworkBoundResource<List<ChatChannelListItem>, List<ChatChannel>>(appExecutors) {
            override fun saveCallResult(item: List<ChatChannel>) = chatDao.replaceChannels(item)

            override fun shouldFetch(data: List<ChatChannelListItem>?): Boolean = data.isNullOrEmpty() || reload

            override fun createCall(): Call<List<ChatChannel>> = chatApi.getChats()

            override fun loadFromDb(): LiveData<List<ChatChannelListItem>> = chatDao.observeChannelList()
        }.asLiveData()
    }

    /**
     * Raises an alarm and stores its chat; null when the post fails.
     */
    suspend fun createAlarm(isTest: Boolean): ChatChannel? {
        return try {
            val response = chatApi.createChat(ChatApi.NewAlarm(isTest))
            response.body()?.takeIf { response.isSuccessful }?.also { chatDao.saveChannelArray(arrayOf(it)) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The stored chat; fetched when none is stored or reload is set.
     */
    fun getChannel(id: String, reload: Boolean): LiveData<Resource<ChatChannel>> {
        return object : NetworkBoundResource<ChatChannel, ChatChannel>(appExecutors) {
            override fun saveCallResult(item: ChatChannel) = chatDao.insertChannels(item)

            override fun shouldFetch(data: ChatChannel?): Boolean = data == null || reload

            override fun createCall(): Call<ChatChannel> = chatApi.getChat(id)

            @Suppress("UNCHECKED_CAST")
            override fun loadFromDb(): LiveData<ChatChannel> = chatDao.observeChannel(id) as LiveData<ChatChannel>
        }.asLiveData()
    }

    /**
     * The stored messages of the chat; fetched when none are stored or reload is set.
     */
    fun getChatMessages(id: String, reload: Boolean): LiveData<Resource<List<ChatMessage>>> {
        return object : NetworkBoundResource<List<ChatMessage>, List<ChatMessage>>(appExecutors) {
            override fun saveCallResult(item: List<ChatMessage>) = chatDao.insertMessages(item.map { it.copy(chatId = id) })

            override fun shouldFetch(data: List<ChatMessage>?): Boolean = data.isNullOrEmpty() || reload

            override fun createCall(): Call<List<ChatMessage>> = chatApi.getChatMessages(id)

            override fun loadFromDb(): LiveData<List<ChatMessage>> = chatDao.observeMessages(id)
        }.asLiveData()
    }

    suspend fun markAsRead(id: String) {
        post(id, ChatApi.NewChatMessage(ChatMessage.TypeEnum.HAS_READ))
    }

    suspend fun onMyWay(id: String, account: Account) {
        if (post(id, ChatApi.NewChatMessage(ChatMessage.TypeEnum.ON_MY_WAY)) != null) {
            chatDao.addOnMyWayAccount(id, account)
        }
    }

    /**
     * The reply shows at once as a local message, which the posted one replaces; it is dropped
     * again when the post fails.
     */
    suspend fun saveReply(id: String, text: String, account: Account) {
        val local = ChatMessage(UUID.randomUUID().toString(), id, account, Date(), ChatMessage.TypeEnum.TEXT, null, text)
        chatDao.saveMessage(local)
        val posted = post(id, ChatApi.NewChatMessage(ChatMessage.TypeEnum.TEXT, text))
        if (posted != null) chatDao.replaceMessage(local, posted) else chatDao.deleteMessage(local)
    }

    suspend fun closeChannel(id: String) {
        if (post(id, ChatApi.NewChatMessage(ChatMessage.TypeEnum.CLOSED)) != null) {
            chatDao.loadChannel(id)?.let { chatDao.updateChannel(it.copy(isClosed = true)) }
        }
    }

    /**
     * The posted message as the server keeps it, stored, or null when the post fails.
     */
    private suspend fun post(id: String, message: ChatApi.NewChatMessage): ChatMessage? {
        return try {
            val response = chatApi.postChatMessage(id, message)
            response.body()?.takeIf { response.isSuccessful }?.copy(chatId = id)?.also { chatDao.saveMessage(it) }
        } catch (e: Exception) {
            null
        }
    }
}

package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.attrs.AppExecutors
import app.messages.MessageDao
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Call
import javax.inject.Inject

/**
 * A journal message, stored as a CompleteMessage and kept in step with the messages API.
 */
class MessageRepository @Inject constructor(private val appExecutors: AppExecutors,
                                            private val messagesApi: MessagesApi,
                                            private val messagesDao: MessageDao,
                                            private val msgTransformer: CompleteMessageTransformer) {

    companion object {
        private const val INCLUDE_PARAMETERS =
            "latest_replies,latest_interested,my_registration,latest_registered," +
                    "poll.latest_votes,survey.questions,survey.latest_submissions," +
                    "permissions"
    }

    /**
     * The stored message; fetched when none is stored or reload is set.
     */
    fun getCompleteMessage(id: String, reload: Boolean): LiveData<Resource<CompleteMessage>> {
        return object : NetworkBoundResource<CompleteMessage, Message>(appExecutors) {
            override fun saveCallResult(item: Message) {
                messagesDao.insert(msgTransformer.toCompleteMessage(item))
            }

            override fun shouldFetch(data: CompleteMessage?): Boolean = data == null || reload

            override fun createCall(): Call<Message> = messagesApi.getMessage(id, include = INCLUDE_PARAMETERS)

            @Suppress("UNCHECKED_CAST")
            override fun loadFromDb(): LiveData<CompleteMessage> = messagesDao.observeMessage(id) as LiveData<CompleteMessage>
        }.asLiveData()
    }

    /**
     * The first (top) stored message of the channel in the community or group inGroupId, or null
     * when it has none.
     */
    fun getChannelMessages(channelId: String, inGroupId: String?): Flow<Message?> =
        messagesDao.observeGroupChannelMessages(inGroupId ?: "", channelId).asFlow()
            .map { messages -> messages.firstOrNull()?.let { msgTransformer.fromCompleteMessage(it) } }

    /** Deletes the message on the server, then the stored one. */
    fun deleteMessage(id: String): LiveData<Resource<Void?>> =
        object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> = messagesApi.deleteMessage(id)

            override fun onCallSuccess(response: Void?) {
                super.onCallSuccess(response)
                appExecutors.diskIO().execute { messagesDao.deleteMessage(id) }
            }
        }.asLiveData()

    /** Posts a new message to the community (the new message form); the server's error as the resource's. */
    suspend fun sendMessage(communityId: String, message: Message, silent: Boolean): Resource<Message> {
        val response = runCatching { messagesApi.saveMessage(communityId, message, silent) }.getOrNull()
            ?: return Resource.error(com.ixretec.ixretec.api.utils.ApiError(Resource.ErrorType.NETWORK_ERROR, null))
        return if (response.isSuccessful) Resource.success(response.body())
        else Resource.error(ApiResponse<Message>(null, response).error!!)
    }
}

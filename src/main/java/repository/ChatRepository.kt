package repository

import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.api.model.EditChannelRoleRequest
import com.ixretec.ixretec.api.services.ChatApi
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/** The chat channels' changes that go through the app's own API (which applies them on the chat service). */
@Singleton
class ChatRepository @Inject constructor(private val chatApi: ChatApi) {
    /** Renames the channel or adds or removes members; a refused change throws. */
    suspend fun editChannel(cid: String, request: EditChannelRequest) {
        val response = chatApi.editChannel(cid, request)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** Gives members new roles; a refused change throws. */
    suspend fun editChannelRole(cid: String, request: EditChannelRoleRequest) {
        val response = chatApi.editChannelRole(cid, request)
        if (!response.isSuccessful) throw HttpException(response)
    }
}

package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.attrs.AppExecutors
import app.messages.MessageDao
import app.messages.ReplyDao
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.services.ReplyApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import javax.inject.Inject

/**
 * Reply repository: paged replies of a message (Paging-3), creating and
 * deleting replies, and marking replies as interesting.
 */
class MessageReplyRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val messagesApi: MessagesApi,
    private val issuesApi: IssueReportingApi,
    private val repliesDao: ReplyDao,
    private val messagesDao: MessageDao,
    private val replyApi: ReplyApi,
    private val db: IxretecDatabase      // For RemoteMediator page-based loading
) {

    // ── Paged message replies ────────────────────────────────────────

    /**
     * Paged replies of a message, loaded from the server into the database
     * and read back from the local replies table.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getReplies(msgId: String): Flow<PagingData<Reply>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            remoteMediator = MessageRepliesSource(
                messageId = msgId,
                repliesApi = messagesApi,
                db = db
            ),
            pagingSourceFactory = { repliesDao.pagedRepliesForOwnerWithFlag(msgId, false) }
        ).flow

    // ── CRUD operations ─────────────────────────────────────────────

    /**
     * Get users interested in a reply.
     * Returns a single Resource (not paged).
     */
    fun getInterested(reply: Reply): LiveData<Resource<List<Interest>>> =
        object : NetworkOnlyResource<List<Interest>>() {
            // The result is only delivered, never written to the database.
            override fun createCall(): Call<List<Interest>> {
                return replyApi.getReplyInterested(reply.id, null)
            }
        }.asLiveData()

    /**
     * Mark a reply as interesting and update the local copy on success.
     */
    fun markInteresting(reply: Reply): LiveData<Resource<Void?>?> =
        object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return replyApi.markInteresting(reply.id)
            }
            override fun onCallSuccess(response: Void?) {
                super.onCallSuccess(response)
                // The local change is handed to the disk-IO executor, so it is not made inside
                // this callback, and it happens only on the success path.
                appExecutors.diskIo().execute {
                    repliesDao.markReplyRead(reply.id)
                }
            }
        }.asLiveData()

    /**
     * Unmark a reply as interesting and update the local copy on success.
     */
    fun unmarkInteresting(reply: Reply): LiveData<Resource<Void?>?> =
        object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return replyApi.unMarkInteresting(reply.id)
            }
            override fun onCallSuccess(response: Void?) {
                super.onCallSuccess(response)
                // The local change is handed to the disk-IO executor, so it is not made inside
                // this callback, and it happens only on the success path.
                appExecutors.diskIo().execute {
                    repliesDao.markReplyUnread(reply.id)
                }
            }
        }.asLiveData()

    /**
     * Create a reply to a message.
     *
     * On success, saves the reply to repliesDao and updates the latest
     * replies on the parent message via messagesDao.
     */
    fun createReply(msgId: String, reply: CreateReply): LiveData<Resource<Reply>> =
        object : NetworkOnlyResource<Reply>() {
            override fun createCall(): Call<Reply> {
                return createSaveReplyCall(msgId, reply)
            }
            override fun onCallSuccess(response: Reply?) {
                super.onCallSuccess(response)
                // A null body is still reported as success but writes nothing locally.
                if (response != null) {
                    appExecutors.diskIo().execute {
                        // This changes the same object already passed to super.onCallSuccess, and
                        // does so on the disk thread. Setting ownerId to msgId is what lets the
                        // paged query for this message pick the new reply up.
                        response.ownerId = msgId
                        repliesDao.insertVarargs(response)
                        // The new reply is passed as a one-item list.
                        messagesDao.updateLatestReplies(msgId, listOf(response))
                    }
                }
            }
        }.asLiveData()

    /**
     * Delete a reply of a message and update the local data on success.
     */
    fun deleteReply(msgId: String, replyId: String): LiveData<Resource<Void>> =
        object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return messagesApi.deleteReply(msgId, replyId)
            }
            override fun onCallSuccess(response: Void?) {
                super.onCallSuccess(response)
                appExecutors.diskIo().execute {
                    repliesDao.attachReply(msgId, replyId)
                    messagesDao.markAsRead(msgId)
                }
            }
        }.asLiveData()

    /** The message's replies are fetched anew: the stored ones are dropped, so the list loads again. */
    fun reload(msgId: String) {
        appExecutors.diskIo().execute { repliesDao.deleteRepliesByOwner(msgId, false) }
    }

    /** The stored messages of the channel in the message's community or group. */
    fun getChannel(message: Message, channelId: String): LiveData<List<CompleteMessage>> =
        messagesDao.observeGroupChannelMessages(message.inGroupId ?: "", channelId)

    /** The stored messages of the channel a reply to the message is written in. */
    fun getChannelForReply(message: Message, channelId: String): LiveData<List<CompleteMessage>> =
        getChannel(message, channelId)

    // ── Private ──────────────────────────────────────────────────────

    /**
     * Route to the appropriate API based on the message id:
     * ids starting with "37" use issuesApi.saveReply, all others
     * messagesApi.saveReply.
     */
    private fun createSaveReplyCall(messageId: String, reply: CreateReply): Call<Reply> {
        // Only the string prefix is checked, so "3712" goes to issuesApi while "137" does not.
        // Both calls ask for "permissions".
        return if (messageId.startsWith("37")) {
            issuesApi.saveReply(messageId, reply, "permissions")
        } else {
            messagesApi.saveReply(messageId, reply, "permissions")
        }
    }
}

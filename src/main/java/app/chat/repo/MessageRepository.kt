package app.chat.repo

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import pagination.MessagePagination
import java.util.Date

/**
 * Used to interact with persisted messages.
 */
interface MessageRepository {

    /**
     * Fetch the messages.
     *
     * @param messageIds A list of Message ids.
     * @return A list of [Message] objects corresponding to the requested [messageIds].
     */
    suspend fun selectMessages(messageIds: List<String>): List<Message>

    /**
     * Fetch the message.
     *
     * @param messageId The message id to fetch.
     * @return The message object.
     */
    suspend fun selectMessage(messageId: String): Message?

    /**
     * Insert a List of Messages.
     *
     * @param messages A list of [Message] objects to insert.
     */
    suspend fun insertMessages(messages: List<Message>)

    /**
     * Insert a Message.
     *
     * @param message A [Message] object to insert.
     */
    suspend fun insertMessage(message: Message)

    /**
     * Update or insert a Message object.
     *
     * @param message A [Message] object to upsert.
     */
    suspend fun upsertMessage(message: Message)

    /**
     * Delete a Message.
     *
     * @param messageId The message id to delete.
     */
    suspend fun deleteMessage(messageId: String)

    /**
     * Delete all messages.
     */
    suspend fun clear()

    /**
     * Selects replies of [messageId] message. Limited to [limit] messages count.
     *
     * @param messageId Filters messages of this message.
     * @param limit Limit of messages.
     */
    suspend fun selectReplies(messageId: String, limit: Int): List<Message>

    /**
     * Hide channel messages, those created before [hideMessagesBefore] date.
     *
     * @param cid Channel id.
     * @param hideMessagesBefore Date to filter messages before.
     */
    suspend fun hideMessagesBefore(cid: String, hideMessagesBefore: Date)

    /**
     * Deletes channels messages.
     *
     * @param cid Channel id.
     */
    suspend fun deleteChannelMessages(cid: String)

    /**
     * Selects messages which need to be synced.
     *
     * @return Messages to sync.
     */
    suspend fun selectMessageIdsBySyncStatus(syncStatus: SyncStatus): List<String>

    /**
     * Selects messages which are related to [pollId].
     *
     * @param pollId poll id.
     * @return Messages linked to poll.
     */
    suspend fun selectMessagesForPoll(pollId: String): List<Message>

    /**
     * Selects messages for [cid] channel using [pagination].
     *
     * @param cid Channel id.
     * @param pagination Pagination parameters.
     *
     * @return List of messages filtered out by [pagination].
     */
    suspend fun selectMessagesForChannel(cid: String, pagination: MessagePagination): List<Message>
}

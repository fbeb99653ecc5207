/*
 * Provides Room access to chats and their messages. Reads come back as LiveData or as one row from
 * a suspend call, and inserts replace rows on a key conflict. replaceChannels and
 * addOnMyWayAccount run their statements in one Room transaction; replaceMessage runs its delete
 * and insert as separate calls.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder

@Dao
abstract class ChatRepository() {

    @Query("SELECT * FROM chats ")
    abstract fun observeChannelList(): LiveData<List<ChatChannelListItem>>

    @Query("SELECT * FROM chats where chat_id = :id")
    abstract suspend fun loadChannel(id: String): ChatChannel?

    @Query("SELECT * FROM chats where chat_id = :id")
    abstract fun observeChannel(id: String): LiveData<ChatChannel?>

    /**
     * Ordering by created_at with no direction gives ascending order, so observers get messages
     * oldest first.
     */
    @Query("SELECT * FROM messages where chat_id = :channelId ORDER BY created_at")
    abstract fun observeMessages(channelId: String): LiveData<List<ChatMessage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChannels(vararg  chat: ChatChannel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveChannelArray(chat: Array<ChatChannel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChannelList(chats: List<ChatChannel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveMessage(chatMessage: ChatMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessages(chatMessages: List<ChatMessage>)

    @Delete
    abstract suspend fun deleteMessage(chatMessage: ChatMessage)

    @Query("DELETE FROM chats")
    abstract fun clearChannels()

    /**
     * Clearing and refilling happen in one transaction, so the table is swapped as a unit. An
     * empty list leaves the table empty.
     */
    @Transaction
    open fun replaceChannels(chats: List<ChatChannel>) {
        clearChannels()
        insertChannelList(chats)
    }

    @Update
    abstract suspend fun updateChannel(chat: ChatChannel)

    @Update
    abstract suspend fun editMessage(chatMsg: ChatMessage)

    open suspend fun replaceMessage(old: ChatMessage, chatMsg: ChatMessage) {
        // The old row is deleted by its own key before the new one is saved, so a replacement with
        // a different key does not leave the old row behind.
        deleteMessage(old)
        saveMessage(chatMsg)
    }

    @Query("UPDATE chats set on_my_way = :onMyWay where chat_id = :chatId")
    abstract suspend fun updateOnMyWay(
        chatId: String, onMyWay: String?)

    @Transaction
    open suspend fun addOnMyWayAccount(
        chatId: String,
        account: Account)
    {
        // A chat that is not found is skipped. Otherwise its onMyWay list is copied, the account
        // is appended and the whole list is written back as JSON into on_my_way. For example, two
        // stored accounts plus this one give a JSON array of three. The account is appended even
        // if it is already in the list.
        loadChannel(chatId)?.let {
            val accounts = it.onMyWay.toMutableList()
            accounts.add(account)
            updateOnMyWay(chatId, ConfiguredGsonBuilder().getBuilder().create().toJson(accounts))
        }
    }

    @Query("SELECT * FROM chats where chat_id = :chatId")
    abstract suspend fun fetchChat(chatId: String): ChatChannel?
}

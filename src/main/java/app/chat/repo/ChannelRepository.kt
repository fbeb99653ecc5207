package app.chat.repo

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import java.util.Date

/**
 * Used to interact with persisted channels.
 */
interface ChannelRepository {

    /**
     * Fetch the channels.
     *
     * @param channelCIDs A list of Channel CIDs.
     * @return A list of [Channel] objects corresponding to the requested [channelCIDs].
     */
    suspend fun selectChannels(channelCIDs: List<String>): List<Channel>

    /**
     * Fetch a channel.
     *
     * @param cid The channel CID to fetch.
     * @return A [Channel] object corresponding to the requested [cid].
     */
    suspend fun selectChannel(cid: String): Channel?

    /**
     * Insert a collection of Channels.
     *
     * @param channels The [Channel] objects to insert.
     */
    suspend fun insertChannels(channels: Collection<Channel>)

    /**
     * Insert a Channel.
     *
     * @param channel A [Channel] object to insert.
     */
    suspend fun insertChannel(channel: Channel)

    /**
     * Delete a Channel.
     *
     * @param cid The channel to delete.
     */
    suspend fun deleteChannel(cid: String)

    /**
     * Inserts or updates a message.
     *
     * @param message The [Message] to store.
     */
    suspend fun upsertMessage(message: Message)

    /**
     * Inserts a message.
     *
     * @param message Message to insert.
     */
    suspend fun insertMessage(message: Message)

    /**
     * Updates the last message of a channel.
     *
     * @param cid For which channel we update the last message.
     * @param lastMessage New last message.
     */
    suspend fun updateLastMessage(cid: String, lastMessage: Message)

    /**
     * Clear all data.
     */
    suspend fun clear()

    /**
     * Marks a channel as deleted.
     *
     * @param cid The channel CID to mark as deleted
     * @param deletedAt Delete date.
     */
    suspend fun markChannelDeleted(cid: String, deletedAt: Date)

    /**
     * Clears the stored state of a channel.
     *
     * @param cid The channel CID to clear
     */
    suspend fun clearChannelState(cid: String)

    /**
     * Selects a list of channel IDs that need to be synced.
     *
     * @return The list of channels IDs that need to be synced.
     */
    suspend fun selectChannelCidsBySyncNeeded(limit: Int = -1): List<String>

    /**
     * Inserts a list of members into a channel.
     *
     * @param cid The channel CID to insert members to.
     * @param members The list of members to insert.
     */
    suspend fun addMembers(cid: String, members: List<Member>)

    /**
     * Selects a list of members of a channel.
     *
     * @param cid The channel CID to select members from.
     */
    suspend fun selectMembers(cid: String): List<Member>
}

package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The channel store in the channels table. One channel is active at a time (selected = 1), in the
 * community selected last; the pinned message of a channel is its pinnedMessage column. The
 * personal timeline ("mytimeline") is among the community's channels but not among those written
 * to.
 */
@Dao
abstract class ChannelDaoImpl : ChannelRepository() {
    @Update
    abstract override suspend fun updateChannel(channel: Channel)

    @Delete
    abstract override fun deleteChannel(channel: Channel)

    @Query("SELECT * FROM channels WHERE communityId = :communityId AND id != 'mytimeline'")
    abstract override fun observeCommunityChannels(communityId: String): LiveData<List<Channel>>

    @Query("SELECT * FROM channels WHERE communityId = :groupId")
    abstract override fun observeGroupChannels(groupId: String): LiveData<List<Channel>>

    @Query("SELECT * FROM channels WHERE selected = 1 LIMIT 1")
    abstract override fun observeActiveChannel(): LiveData<Channel>

    @Query("SELECT pinnedMessage FROM channels WHERE selected = 1 LIMIT 1")
    abstract override fun observePinnedMessage(): LiveData<Message?>

    @Query("SELECT * FROM channels WHERE communityId = :communityId AND id = :id")
    abstract override suspend fun getChannel(communityId: String, id: String): Channel?

    @Query("UPDATE channels SET selected = 0")
    abstract override suspend fun prepare()

    @Query("UPDATE channels SET selected = 1 WHERE communityId = :communityId AND id = :channelId")
    abstract override suspend fun saveActiveChannel(communityId: String, channelId: String)

    @Query("UPDATE channels SET selected = 0 WHERE communityId != :communityId")
    abstract override fun selectCommunity(communityId: String)

    @Query("DELETE FROM channels WHERE id = :channelId")
    abstract override fun removeChannel(channelId: String)

    @Query("UPDATE channels SET pinnedMessage = :pinnedMessage WHERE communityId = :communityId AND id = :channelId")
    abstract override fun pinMessage(communityId: String, channelId: String, pinnedMessage: Message?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun storeChannels(channels: List<Channel>)

    // The pinned message of the channel; a channel without one emits nothing.
    override fun observeMessages(channelId: String, communityId: String): Flow<Message> =
        observePinned(channelId, communityId).filterNotNull()

    @Query("SELECT pinnedMessage FROM channels WHERE id = :channelId AND communityId = :communityId")
    protected abstract fun observePinned(channelId: String, communityId: String): Flow<Message?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insertChannel(channel: Channel)
}

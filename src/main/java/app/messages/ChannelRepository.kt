/*
 * Defines the contract for a channel store. Subclasses supply the storage and observation. The
 * three open methods fix the order of a channel write, a preparation step and the active-channel
 * save. In each open method, prepare() runs right before saveActiveChannel(), so prepare() has
 * always completed before an active channel is recorded. The active channel and the pinned message
 * are observed through LiveData.
 */
package app.messages

import androidx.lifecycle.LiveData
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import kotlinx.coroutines.flow.Flow

abstract class ChannelRepository {
    abstract suspend fun updateChannel(channel: Channel)

    // Stores the channel and makes it the active one of its community
    open suspend fun upsertChannel(channel: Channel) {
        // Insert is called before update, and both finish before prepare and the active-channel
        // save run.
        insertChannel(channel)
        updateChannel(channel)
        prepare()
        saveActiveChannel(channel.communityId, channel.id)
    }
    abstract fun deleteChannel(channel: Channel)
    abstract fun observeCommunityChannels(communityId: String): LiveData<List<Channel>>
    abstract fun observeGroupChannels(groupId: String): LiveData<List<Channel>>

    abstract fun observeActiveChannel(): LiveData<Channel>
    abstract fun observePinnedMessage(): LiveData<Message?>
    open suspend fun setChannels(
        communityId: String,
        channels: List<Channel>,
        activeChannelId: String
    ) {
        // The community is selected before the channels are stored. activeChannelId is saved last
        // and is never checked against the ids in channels.
        selectCommunity(communityId)
        storeChannels(channels)
        prepare()
        saveActiveChannel(communityId, activeChannelId)
    }

    abstract suspend fun getChannel(communityId: String, id: String): Channel?
    abstract suspend fun prepare()
    abstract suspend fun saveActiveChannel(communityId: String, channelId: String)

    open suspend fun switchChannel(
        communityId: String,
        channelId: String
    ) {
        "switchSelectedChannel $channelId"
        // Unlike setChannels and upsertChannel, no channel is stored here; only prepare and the
        // active-channel save run.
        prepare()
        saveActiveChannel(communityId, channelId)
    }

    abstract fun selectCommunity(communityId: String)

    abstract fun removeChannel(channelId: String)

    abstract fun pinMessage(
        communityId: String,
        channelId: String,
        pinnedMessage: Message?
    )

    abstract fun storeChannels(channels: List<Channel>)

    abstract fun observeMessages(channelId: String, communityId: String): Flow<Message>

    protected abstract suspend fun insertChannel(channel: Channel)
}

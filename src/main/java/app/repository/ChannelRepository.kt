/*
 * Keeps a local channel store in step with the timeline API and exposes reads as LiveData and
 * writes as suspend or fire-and-forget calls. Channel lists go through an anonymous
 * NetworkBoundResource whose four hooks pick the local query, decide when to refetch and choose
 * which fetched channel is marked selected before saving. Follow and unfollow go through
 * NetworkOnlyResource and write their result to the DAO on the executor from AppExecutors.
 * markChannelRead uses a plain Retrofit callback instead. Every request that returns channels asks
 * the server for the same include list of related data.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.ChannelDao
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class ChannelRepository @Inject constructor(private val appExecutors: AppExecutors,
                        private val channelDao: ChannelDao,
                        private val timelineApi: TimelineApi) {


    /**
     * Reads only the local store and returns null when the channel is not stored, with no network
     * fallback.
     */
    suspend fun getChannel(communityId: String, channelId: String): Channel? = channelDao.getChannel(communityId,channelId)

    // Fetches the channel from the server and stores it; any failure yields null
    private suspend fun getChannelAndUpdateAsSelected(communityId: String, channelId: String): Channel? {
        // Any thrown error other than cancellation yields null, including a missing body, which makes the !! throw inside
        // the try.
        return try {
            // The include string names the related data fetched with the channel. getChannels,
            // followChannel and unfollowChannel use the same list.
            val response = timelineApi.getChannel(communityId,channelId,"message_types,pinned_message,upcoming_message,permissions")
            if(response.isSuccessful) {
                response.body()!!.also {
                    channelDao.upsertChannel(it)
                }
            }
            else
                null
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops. Only other errors are
            // turned into null.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * reload forces a fetch and reselects a channel, writeOnly picks which local query backs the
     * result, and preselected names the channel to mark selected. coroutineScope runs the DAO
     * write on reload.
     */
    fun getChannels(communityId: String,
                    reload: Boolean,
                    writeOnly: Boolean,
                    preselected: String?,
                    coroutineScope: CoroutineScope): LiveData<Resource<List<Channel>>> {

        return object : NetworkBoundResource<List<Channel>, List<Channel>>(appExecutors) {
            override fun createCall(): Call<List<Channel>> {
                return timelineApi.getChannels(communityId, include = "message_types,pinned_message,upcoming_message,permissions", showNoChannels = true)
            }

            override fun loadFromDb(): LiveData<List<Channel>> {
                // writeOnly true observes observeCommunityChannels and false observes
                // observeGroupChannels, so the same fetched list can be read through either query.
                return if(writeOnly) channelDao.observeCommunityChannels(communityId)
                else channelDao.observeGroupChannels(communityId)
            }

            override fun saveCallResult(item: List<Channel>) {
                if(reload) {
                    // Select the preselected channel, falling back to the personal timeline
                    val channelId = preselected ?: "mytimeline"
                    // Example: if preselected "news" is absent from the list, the lookup falls
                    // back to "mytimeline". If that is absent too, activeChannel is null and the
                    // list is stored with nothing marked selected.
                    val activeChannel: Channel? = item.find { it.id == channelId }
                            ?: item.find { it.id == "mytimeline" }
                    // The flag is set on the object inside item, so the list passed to setChannels
                    // carries it.
                    activeChannel?.selected = true
                    // The write is launched in the caller's scope, so saveCallResult returns
                    // before the channels are stored.
                    coroutineScope.launch {
                        if (activeChannel != null) channelDao.setChannels(communityId, item, activeChannel.id)
                        else channelDao.storeChannels(item)
                    }
                }
                else {
                    channelDao.storeChannels(item)
                }
            }

            override fun shouldFetch(data: List<Channel>?): Boolean {
                // An empty local list counts as missing, so a community with no stored channels is
                // fetched even when reload is false.
                return data == null || data.isEmpty() || reload
            }
        }.getAsLiveData()

    }

    /**
     * With refresh false and the channel stored locally, only the local selection is switched.
     * Otherwise the channel is fetched and upserted, and a failed fetch writes nothing.
     */
    suspend fun setChannelAsActive(communityId: String, channelId: String, refresh: Boolean) {
        val channel = if(!refresh) { channelDao.getChannel(communityId,channelId) } else null
        if(channel!=null) {
            channelDao.switchChannel(communityId,channelId)
        }
        else {
            getChannelAndUpdateAsSelected(communityId,channelId)
        }
    }

    fun getActiveChannel() : LiveData<Channel> = channelDao.observeActiveChannel()

    fun getMessages() : LiveData<Message?> = channelDao.observePinnedMessage()

    fun followChannel(channel: Channel): LiveData<Resource<Channel>> = object : NetworkOnlyResource<Channel>() {
        override fun createCall(): Call<Channel> {
            return timelineApi.followChannel(channel.communityId,channel.id,"message_types,pinned_message,upcoming_message,permissions")
        }

        override fun saveCallResult(response: Channel?) {
            super.saveCallResult(response)
            // response must be non-null here. The followed channel is marked selected before it is
            // stored.
            response!!.selected = true
            // The store runs on the executor from AppExecutors, so saveCallResult does not wait
            // for the DAO write.
            appExecutors.executor().execute {
                channelDao.storeChannels(listOf(response))
            }
        }
    }.getAsLiveData()

    fun unfollowChannel(channel: Channel): LiveData<Resource<Channel>> = object : NetworkOnlyResource<Channel>() {
        override fun createCall(): Call<Channel> {
            return timelineApi.unFollowChannel(channel.communityId,channel.id,"message_types,pinned_message,upcoming_message,permissions")
        }

        override fun saveCallResult(response: Channel?) {
            super.saveCallResult(response)
            response!!.selected = true
            appExecutors.executor().execute {
                // The returned channel is removed from the local store on the executor rather than
                // the calling thread.
                channelDao.deleteChannel(response)
            }
        }
    }.getAsLiveData()

    companion object

    fun markChannelRead(communityId: String, channelId: String) {
        timelineApi.markChannelRead(communityId,channelId).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {

            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Only a successful response removes the channel locally. Error responses and
                // failures leave the store unchanged.
                if(response.isSuccessful) {
                    appExecutors.executor().execute {
                        channelDao.removeChannel(channelId)
                    }
                }
            }
        })
    }
}

// Stand-in for the Stream Chat SDK's ChannelClient (io.getstream:stream-chat-android-client, not served here):
// one channel of the stand-in ChatClient; its members, filtered and paged from the channel the service last
// answered (after loading it again).
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call

class ChannelClient internal constructor(private val client: ChatClient, private val cid: String) {
    fun queryMembers(offset: Int, limit: Int, filter: FilterObject, sort: QuerySortByField<Member>): Call<List<Member>> = client.call {
        when (val r = client.sync()) {
            is Result.Failure -> r
            is Result.Success -> {
                val channel = r.value.firstOrNull { it.cid == cid }
                if (channel == null) Result.Failure(Error.GenericError("No channel $cid"))
                else Result.Success(channel.members.filter { filter.matches(it) }.drop(offset).take(limit))
            }
        }
    }
}

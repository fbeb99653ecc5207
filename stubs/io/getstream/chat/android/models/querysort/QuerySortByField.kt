// Stand-in for the Stream Chat SDK's QuerySortByField (io.getstream:stream-chat-android-client, not served here):
// the order of channels (by a field, descending or ascending) or members (by creation, the default).
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.Channel

class QuerySortByField<T : Any>(private val field: String? = null, private val descending: Boolean = false) {
    /** The channels in this order: "last_updated" is the last message's time, else the creation time. */
    internal fun sortChannels(channels: List<Channel>): List<Channel> {
        val key: (Channel) -> Long = { c ->
            when (field) {
                "last_updated" -> maxOf(c.lastMessageAt?.time ?: 0L, c.createdAt?.time ?: 0L)
                "name" -> 0L
                else -> c.createdAt?.time ?: 0L
            }
        }
        val sorted = if (field == "name") channels.sortedBy { it.name } else channels.sortedBy(key)
        return if (descending) sorted.reversed() else sorted
    }

    companion object {
        fun <T : Any> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField(fieldName, true)
    }
}

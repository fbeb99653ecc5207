/*
 * Declares suspend storage for channel query specs, each looked up by a filter and channel sorter
 * pair, plus insert and a clear of every entry.
 */
package app.chat.repo

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter
import query.QueryChannelsSpec

/**
 * Used to interact with persisted query channels.
 */
interface QueryChannelsRepository {

    /**
     * The nullable result covers a filter and sort pair with no stored spec.
     */
    suspend fun selectQueryChannelsSpec(
        filter: FilterObject,
        querySort: QuerySorter<Channel>
    ): QueryChannelsSpec?

    suspend fun insertQueryChannelsSpec(queryChannelsSpec: QueryChannelsSpec)

    /**
     * Delete all entries.
     */
    suspend fun clear()
}

/*
 * Suspend storage for threads by id, with batch insert, updating from a single message, inserting
 * thread messages and deleting every thread of one channel cid.
 */
package app.chat.repo

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Thread

interface ThreadRepository {

    suspend fun selectThread(id: String): Thread?

    suspend fun selectThreads(ids: List<String>): List<Thread>

    suspend fun insertThreads(threads: List<Thread>)

    suspend fun updateThreadMessage(message: Message)

    suspend fun insertThreadMessages(messages: List<Message>)

    suspend fun deleteChannelThreads(cid: String)

    suspend fun clear()
}

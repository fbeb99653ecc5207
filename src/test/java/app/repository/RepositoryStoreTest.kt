/*
 * Checks repositories that keep what they fetch: turnover reports and open reports, complete
 * messages, and alarm chat channels and messages. Results are read back through the repository, a
 * DAO's LiveData, or raw SQL. now() takes a LiveData's value by idling the main looper, where the
 * executors post LiveData updates. Two tests stop the server partway, so whatever succeeds after
 * that point comes from the database.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.os.Looper
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The turnover store in the database, the message repository and the alarm chat, through the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class RepositoryStoreTest : RepositoryTestBase() {

    /**
     * Unlike await(), takes any non-null value, not just settled Resources. It gives up after 100
     * rounds of 5 ms and returns null.
     */
    private fun <T> LiveData<T>.now(): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        repeat(100) { if (value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
        removeObserver(observer)
        return value
    }

    @Test
    fun turnoverReportsAreStoredByIdOpenOnesReplaced() {
        val repo = TurnoverRepository(executors, api(), db.turnoverDao())
        // The table starts empty, so even with refresh false the two open reports must have been
        // fetched from the server and stored.
        assertEquals(listOf("o1", "o2"), repo.getOpenReports("c1", "co1", refresh = false).await().data!!.map { it.id })
        // Looks up the stored open report by scheme t1 and period 2024-05.
        assertEquals("o1", repo.getOpenReport(TurnoverIdentifier("t1", "2024-05")).now()!!.id)
        assertEquals(listOf("541715000000000001", "541715000000000003"), repo.getReports("c1", "co1", refresh = false).await().data!!.map { it.id })
        assertEquals("541715000000000001", repo.getReport("541715000000000001", refresh = false).await().data!!.id)
        // replaceReports with an empty list still leaves both rows in turnover_reports.
        db.turnoverDao().replaceReports(emptyList())
        assertEquals(listOf("541715000000000001", "541715000000000003"), ids("SELECT id FROM turnover_reports"))
    }

    @Test
    fun aMessageIsFetchedOnceThenReadFromTheDatabase() {
        val gson = ConfiguredGsonBuilder().getBuilder().create()
        val transformer = CompleteMessageTransformer(gson)
        val repo = MessageRepository(executors, api(), db.messagesDao(), transformer)
        val message = repo.getCompleteMessage("141715000000000001", reload = false).await()
        assertEquals(Resource.Status.SUCCESS, message.status)
        // With no server, the second call can only succeed from the row the first call stored.
        server.stop()
        assertEquals(Resource.Status.SUCCESS, repo.getCompleteMessage("141715000000000001", reload = false).await().status)
    }

    @Test
    fun anAlarmChatIsStoredRepliedToJoinedAndClosed() = runBlocking {
        val repo = ChatRepository(executors, api(), db.chatDao())
        // Takes participant a1 from the fetched channel, to act as the sender below.
        val ada = repo.getChannel("al1", reload = false).await().data!!.participants.first { it.id == "a1" }
        assertEquals(listOf(ChatMessage.TypeEnum.CREATE_ALARM, ChatMessage.TypeEnum.TEXT), repo.getChatMessages("al1", reload = false).await().data!!.map { it.type })
        // Saves a text reply; the rows read back then include it under a1, and the last row's id
        // starts with "10".
        repo.saveReply("al1", "Coming", ada)
        val stored = db.chatDao().observeMessages("al1").now()!!
        assertEquals(listOf("Coming"), stored.filter { it.account.id == "a1" }.map { it.text })
        assertTrue(stored.last().id.startsWith("10"))
        repo.onMyWay("al1", ada)
        repo.closeChannel("al1")
        // onMyWay and closeChannel are reflected in the stored channel, with a1 in its onMyWay
        // list.
        assertEquals(listOf("a1"), db.chatDao().loadChannel("al1")!!.onMyWay.map { it.id })
        // Reloading from the server returns a1 as on the way and the channel closed, so the server
        // recorded both as well.
        val fetched = repo.getChannel("al1", reload = true).await().data!!
        assertEquals(listOf("a1") to true, fetched.onMyWay.map { it.id } to fetched.isClosed)
        server.stop()
        repo.saveReply("al1", "Lost", ada)
        // With the server stopped, the table now holds two more messages than it did after the
        // first reply.
        assertEquals(stored.size + 2, db.chatDao().observeMessages("al1").now()!!.size)
    }
}

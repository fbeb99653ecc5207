package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.os.Looper
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The turnover store in the database and the message repository, through the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class RepositoryStoreTest : RepositoryTestBase() {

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
        assertEquals(listOf("o1"), repo.getOpenReports("c1", "co1", refresh = false).await().data!!.map { it.id })
        assertEquals("o1", repo.getOpenReport(TurnoverIdentifier("t1", "2024-05")).now()!!.id)
        assertEquals(listOf("tr1"), repo.getReports("c1", "co1", refresh = false).await().data!!.map { it.id })
        assertEquals("tr1", repo.getReport("tr1", refresh = false).await().data!!.id)
        db.turnoverDao().replaceReports(emptyList())
        assertEquals(listOf("tr1"), ids("SELECT id FROM turnover_reports"))
    }

    @Test
    fun aMessageIsFetchedOnceThenReadFromTheDatabase() {
        val gson = ConfiguredGsonBuilder().getBuilder().create()
        val transformer = CompleteMessageTransformer(gson)
        val repo = MessageRepository(executors, api(), db.messagesDao(), transformer)
        val message = repo.getCompleteMessage("m1", reload = false).await()
        assertEquals(Resource.Status.SUCCESS, message.status)
        server.stop()
        assertEquals(Resource.Status.SUCCESS, repo.getCompleteMessage("m1", reload = false).await().status)
    }
}

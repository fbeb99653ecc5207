/*
 * Gives each test its own ApiServer started from the default seed, a Retrofit client rooted at the
 * server's /api/v2/ path, and an in-memory Room database. The test's AppExecutors run their first
 * two executors' work on the calling thread and post their third executor's work to the main
 * looper. Because that third executor only queues work, LiveData values appear only when a test
 * idles Robolectric's main looper, which await() does. close() runs after each test and stops the
 * server, then closes the database.
 */
package app.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingState
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.attrs.AppExecutors
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.api.utils.CustomGsonConverterFactory
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.util.concurrent.Executor

/**
 * The repositories against the stand-in API server and an in-memory database. Database work runs
 * on the calling thread; LiveData is set on the main looper, which await() runs.
 */
abstract class RepositoryTestBase {
    /**
     * Field initializers run once per test instance, and JUnit creates a new instance for each
     * test method, so every test gets a fresh server and database.
     */
    protected val server: ApiServer = ApiServer.start(ApiServer.defaultSeed())
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl() + "/api/v2/")
        .addConverterFactory(CustomGsonConverterFactory.create(ConfiguredGsonBuilder().getBuilder().create()))
        .build()
    /**
     * Main-thread queries are allowed because the direct executors and ids() run Room work on the
     * test thread.
     */
    protected val db: IxretecDatabase = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), IxretecDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val direct = Executor { it.run() }
    /**
     * AppExecutors gets the two direct executors and then the main-looper executor, which posts
     * each task through a Handler.
     */
    protected val executors = AppExecutors(direct, direct, Executor { Handler(Looper.getMainLooper()).post(it) })

    /**
     * The reified type parameter lets callers write api() and get the Retrofit interface the
     * target parameter expects.
     */
    protected inline fun <reified T> api(): T = retrofitFor(T::class.java)

    protected fun <T> retrofitFor(type: Class<T>): T = retrofit.create(type)


    @After
    fun close() {
        server.stop()
        db.close()
    }

    /** The first value that is no longer loading. */
    protected fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        var result: Resource<T>? = null
        // LOADING values are ignored, so result holds the most recent settled Resource seen before
        // the loop ends.
        val observer = Observer<Resource<T>> { if (it.status != Resource.Status.LOADING) result = it }
        observeForever(observer)
        // Up to 400 rounds of idling plus 5 ms of sleep; if nothing settles, result!! throws a
        // NullPointerException.
        repeat(400) {
            if (result == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        removeObserver(observer)
        return result!!
    }

    /**
     * Returns column 0 of each row as a string, in the query's order, or null where that column is
     * NULL.
     */
    protected fun ids(sql: String): List<String?> = db.query(sql, null).use { c ->
        buildList { while (c.moveToNext()) add(c.getString(0)) }
    }

    /** What a paged list shows once it holds at least count items (its mediator may fill it first). */
    protected suspend fun <T : Any> Flow<PagingData<T>>.items(count: Int): List<T> = coroutineScope {
        // A dispatcher limited to one thread, so the presenter is only ever touched from a single
        // thread.
        val ui = Dispatchers.Default.limitedParallelism(1)
        val presenter = object : PagingDataPresenter<T>(ui) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
        }
        // collectLatest hands each new PagingData to the presenter and drops the previous one.
        val collecting = launch(ui) { collectLatest(presenter::collectFrom) }
        // Polls the size every 10 ms on the presenter's thread and throws a
        // TimeoutCancellationException after 10 s.
        withTimeout(10_000) { while (withContext(ui) { presenter.size } < count) delay(10) }
        collecting.cancel()
        withContext(ui) { presenter.snapshot().items }
    }

    /**
     * A state with no loaded pages and no anchor position, and the same size for the first load
     * and later ones. APPEND therefore has no last item to read here and must rely on what the
     * mediator stored.
     */
    protected fun <T : Any> firstPage(pageSize: Int) =
        PagingState<Int, T>(emptyList(), null, PagingConfig(pageSize = pageSize, initialLoadSize = pageSize), 0)
}

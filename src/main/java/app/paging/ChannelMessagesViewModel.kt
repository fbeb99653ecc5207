package app.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.ixretec.ixretec.api.network.NetworkState
import com.ixretec.ixretec.util.PagingRequestHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.Executor

/**
 * A Paging-2 boundary callback (under the name TurnoverReportDataSource gives its base): when the
 * database list is empty it runs createInitialCall, when its end is reached createAfterCall, and
 * hands each page to handleResponse on ioExecutor, which stores it. helper runs one request of
 * each kind at a time and retries the failed ones; networkState follows it.
 */
abstract class ChannelMessagesViewModel<Q, T : Any>(
    private val query: Q,
    val webservice: Any,
    private val handleResponse: (Q, List<T>) -> Unit,
    private val ioExecutor: Executor,
    val networkPageSize: Int
) : PagedList.BoundaryCallback<T>() {

    val helper = PagingRequestHelper(ioExecutor)

    val networkState: LiveData<NetworkState> = MutableLiveData<NetworkState>().also { state ->
        helper.addListener { report ->
            state.postValue(
                when {
                    report.hasRunning() -> NetworkState.loading()
                    report.hasError() -> NetworkState.error(report.firstError()!!)
                    else -> NetworkState.success()
                }
            )
        }
    }

    abstract fun createInitialCall(): Call<List<T>>

    abstract fun createAfterCall(itemAtEnd: T): Call<List<T>>

    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            createInitialCall().enqueue(webserviceCallback(it))
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            createAfterCall(itemAtEnd).enqueue(webserviceCallback(it))
        }
    }

    /**
     * A successful page is stored on ioExecutor before the request counts as done; any other
     * response fails the request, so retry() runs it again.
     */
    open fun onResponse(response: Response<List<T>>, it: PagingRequestHelper.Request.Callback) {
        if (!response.isSuccessful) {
            it.recordFailure(HttpException(response))
            return
        }
        ioExecutor.execute {
            response.body()?.let { page -> handleResponse(query, page) }
            it.recordSuccess()
        }
    }

    private fun webserviceCallback(it: PagingRequestHelper.Request.Callback) = object : Callback<List<T>> {
        override fun onFailure(call: Call<List<T>>, t: Throwable) {
            it.recordFailure(t)
        }

        override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
            this@ChannelMessagesViewModel.onResponse(response, it)
        }
    }
}

/*
 * Supplies the turnover reports of one company and turnover to the paging base class, which runs
 * the calls and hands the results to handleResponse. This class only builds the calls and counts
 * pages.
 */
package app.paging

import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.services.TurnoverApi
import com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel
import com.ixretec.ixretec.util.PagingRequestHelper
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.Executor

class TurnoverReportDataSource(private val turnoverQuery: TurnoverListViewmodel.TurnoverQuery, webservice: TurnoverApi, handleResponse: (TurnoverListViewmodel.TurnoverQuery, List<TurnoverReport>) -> Unit, ioExecutor: Executor, networkPageSize: Int) : ChannelMessagesViewModel<TurnoverListViewmodel.TurnoverQuery, TurnoverReport>(turnoverQuery, webservice, handleResponse, ioExecutor, networkPageSize) {
    var nextPage = 1

    override fun createInitialCall(): Call<List<TurnoverReport>> {
        // The first request always asks for page 1, whatever nextPage holds.
        return (webservice as TurnoverApi).getTurnoverReportsOfCompany(turnoverQuery.companyId, turnoverQuery.turnoverId, "turnover_question_answers,permissions", 1, networkPageSize)
    }

    override fun onResponse(response: Response<List<TurnoverReport>>, it: PagingRequestHelper.Request.Callback) {
        super.onResponse(response, it)

        // Counts up after every response the base class handles, whatever its status, so after the
        // initial response the first append asks for page 2.
        nextPage += 1
    }

    override fun createAfterCall(itemAtEnd: TurnoverReport): Call<List<TurnoverReport>> {
        return (webservice as TurnoverApi).getTurnoverReportsOfCompany(turnoverQuery.companyId, turnoverQuery.turnoverId, "turnover_question_answers,permissions", nextPage, networkPageSize)
    }
}

package app.messages

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport

/**
 * The stored turnover reports of TurnoverRepository: open reports by scheme and period, and the
 * reports of a company, in the turnover_reports table (TurnoverDaoImpl).
 */
interface TurnoverDao {
    fun getOpenReport(schemeId: String, periodKey: String): LiveData<OpenTurnoverReport>

    fun getOpenReports(communityId: String, companyId: String): LiveData<List<OpenTurnoverReport>>

    fun replaceReports(reports: List<TurnoverReport>)

    fun saveReports(reports: List<TurnoverReport>)

    fun insertReports(reports: List<TurnoverReport>)

    fun insertReport(report: TurnoverReport)

    fun getReport(reportId: String): LiveData<TurnoverReport>

    fun getReports(communityId: String, companyId: String, limit: Int): LiveData<List<TurnoverReport>>

    fun getReportsFactory(communityId: String, companyId: String): DataSource.Factory<Int, TurnoverReport>
}

/*
 * Room implements the queries here against turnover_reports, and the overrides that take a
 * communityId pass only the company on to protected queries. Reads are LiveData or a paged source
 * factory, so callers get new rows again after a write to the table. Every insert replaces a row
 * with the same key. replaceReports swaps the whole set of open reports in one transaction.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport

/**
 * TurnoverDao in the turnover_reports table. A report without question answers is an open one
 * (open reports are stored without them). Reports belong to a company; the community is not
 * stored, so the communityId of the lookups is not used.
 */
@Dao
abstract class TurnoverDaoImpl : TurnoverDao {
    @Query("SELECT * FROM turnover_reports WHERE scheme_id = :schemeId AND period_id = :periodKey")
    abstract override fun getOpenReport(schemeId: String, periodKey: String): LiveData<OpenTurnoverReport>

    override fun getOpenReports(communityId: String, companyId: String): LiveData<List<OpenTurnoverReport>> =
        getOpenReports(companyId)

    /**
     * Earliest deadline first, so the next report due heads the list.
     */
    @Query("SELECT * FROM turnover_reports WHERE companyId = :companyId AND turnoverQuestionAnswers IS NULL ORDER BY deadline")
    protected abstract fun getOpenReports(companyId: String): LiveData<List<OpenTurnoverReport>>

    /**
     * This clears the open reports of every company, not only one company's.
     */
    @Query("DELETE FROM turnover_reports WHERE turnoverQuestionAnswers IS NULL")
    protected abstract fun deleteOpenReports()

    // The stored open reports are replaced by these.
    @Transaction
    override fun replaceReports(reports: List<TurnoverReport>) {
        // The delete runs before the insert, so reports in the new list that have no answers are
        // kept. Both steps run in one transaction, so a failed insert also undoes the delete.
        deleteOpenReports()
        insertReports(reports)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun saveReports(reports: List<TurnoverReport>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertReports(reports: List<TurnoverReport>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertReport(report: TurnoverReport)

    @Query("SELECT * FROM turnover_reports WHERE id = :reportId")
    abstract override fun getReport(reportId: String): LiveData<TurnoverReport>

    override fun getReports(communityId: String, companyId: String, limit: Int): LiveData<List<TurnoverReport>> =
        getReports(companyId, limit)

    /**
     * Highest period_id first, and at most limit rows. In SQLite a negative limit returns every
     * row.
     */
    @Query("SELECT * FROM turnover_reports WHERE companyId = :companyId AND turnoverQuestionAnswers IS NOT NULL ORDER BY period_id DESC LIMIT :limit")
    protected abstract fun getReports(companyId: String, limit: Int): LiveData<List<TurnoverReport>>

    override fun getReportsFactory(communityId: String, companyId: String): DataSource.Factory<Int, TurnoverReport> =
        getReportsFactory(companyId)

    /**
     * Same filter and order as the limited query, with no cap, for paged loading.
     */
    @Query("SELECT * FROM turnover_reports WHERE companyId = :companyId AND turnoverQuestionAnswers IS NOT NULL ORDER BY period_id DESC")
    protected abstract fun getReportsFactory(companyId: String): DataSource.Factory<Int, TurnoverReport>
}

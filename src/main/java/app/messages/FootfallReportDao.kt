/*
 * Pages footfall reports per service, newest date first. It also inserts reports by REPLACE,
 * deletes them per service and looks one up by id.
 */
package app.messages

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixretec.ixretec.api.model.FootfallReport

@Dao
interface FootfallReportDao {

    @Query("""
        select * from footfall_reports
        where serviceId = :serviceId
        order by date desc
    """)
    fun pagedForService(serviceId: String): PagingSource<Int, FootfallReport>

    /**
     * REPLACE deletes a row with a clashing key before inserting, so a re-fetched report
     * overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReports(repos: List<FootfallReport>)

    @Query("delete from footfall_reports where serviceId = :serviceId")
    suspend fun deleteForService(serviceId: String)

    @Query("select * from footfall_reports where id = :id")
    suspend fun findById(id: String): FootfallReport
}

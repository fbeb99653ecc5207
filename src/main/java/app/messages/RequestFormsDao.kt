/*
 * Reads and writes request forms and submissions, both grouped by serviceId. Forms are swapped per
 * service by a delete and a REPLACE insert in one transaction. Submissions are listed through
 * PagingSources filtered on the private column, inserted in bulk by REPLACE, or upserted one at a
 * time with an IGNORE insert followed by an update.
 */
package app.messages

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
interface RequestFormsDao
{

    @Query("""
        select * from request_forms
        where serviceId = :serviceId
    """)
    fun observeForms(serviceId: String): LiveData<List<RequestForm>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForms(repos: List<RequestForm>)

    @Transaction
    fun replaceFormsForService(repos: List<RequestForm>, serviceId: String)
    {
        // Forms of this service missing from repos are dropped; forms of other services stay.
        deleteFormsForService(serviceId)
        insertForms(repos)
    }

    @Query("delete  from request_forms where serviceId = :serviceId")
    fun deleteFormsForService(serviceId: String)

    @Transaction
    @Query("""
        select * from requests
        where serviceId = :serviceId and private = :isMine order by createdOn desc
    """)
    // isMine is bound to the private column, so true lists rows with private = 1 and false lists
    // rows with private = 0, newest createdOn first.
    fun pagedSubmissions(serviceId: String, isMine: Boolean): PagingSource<Int, RequestSubmission>



    @Transaction
    @Query("""
        select * from requests
        where serviceId = :serviceId and private = :isMine order by createdOn desc limit :count 
    """)
    // LIMIT caps the whole query at count rows, so paging stops after count items whatever the
    // page size.
    fun pagedSubmissionsLimited(serviceId: String, isMine:Boolean, count:Int): PagingSource<Int, RequestSubmission>

    @Transaction
    @Query("""
        select * from requests
        where serviceId = :serviceId order by createdOn desc 
    """)
    fun pagedSubmissionsForService(serviceId: String): PagingSource<Int, RequestSubmission>

    @Transaction
    @Query("""
        select * from requests
        where serviceId = :serviceId 
    """)
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    fun pagedSubmissionsOfService(serviceId: String): PagingSource<Int, RequestSubmission>

    @Query("delete  from requests where serviceId = :serviceId and private = :isMine")
    fun deleteSubmissions(serviceId: String, isMine:Boolean)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubmissions(events: List<RequestSubmission>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSubmission(event: RequestSubmission): Long

    @Update
    suspend fun updateSubmission(event: RequestSubmission)

    @Transaction
    suspend fun upsertSubmission(submission: RequestSubmission) {
        // insertSubmission returns -1 when IGNORE skips a row with an existing key, and only then
        // does the update run. The stored row is changed in place rather than deleted and
        // reinserted as REPLACE would do.
        val rowId = insertSubmission(submission)
        if (rowId == -1L) updateSubmission(submission)
    }

    @Delete
    suspend fun deleteSubmission(submission: RequestSubmission)

    @Query("SELECT * FROM request_forms WHERE id = :formId")
    fun observeForm(formId: String): Flow<RequestForm?>

    @Query("SELECT * FROM requests WHERE id = :submissionId")
    suspend fun findSubmission(submissionId: String): RequestSubmission?

    @Query("SELECT * FROM requests WHERE id = :submissionId")
    fun observeSubmission(submissionId: String): Flow<RequestSubmission?>

    @Query("select formId from requests where id = :submissionId")
    suspend fun findSubmissionFormId(submissionId: String): String
}

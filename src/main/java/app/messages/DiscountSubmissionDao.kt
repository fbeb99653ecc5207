/*
 * Provides Room access to discount submissions, keyed by id and filtered by service and by the
 * mine flag. Lists are read through a PagingSource for paging and single rows through a Flow.
 * upsertSubmission builds an insert-or-update from an ignoring insert followed by a plain update.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.DiscountSubmission
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource

@Dao
interface DiscountSubmissionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubmissions(submissions: List<DiscountSubmission>)

    /**
     * Ordered from oldest to newest.
     */
    @Query("SELECT * FROM discount_submission WHERE service_id = :serviceId AND mine = :isMine ORDER BY createdAt ASC")
    fun observeSubmissionsPaged(serviceId: String, isMine: Boolean): PagingSource<Int, DiscountSubmission>

    @Query("SELECT * FROM discount_submission WHERE id = :discountId")
    fun observeSubmission(discountId: String): Flow<DiscountSubmission?>

    /**
     * Only the id column is selected, so a null result tells the caller that no row with that id
     * exists.
     */
    @Query("SELECT id FROM discount_submission WHERE id = :discountId")
    suspend fun getSubmissionId(discountId: String): String?

    @Query("DELETE FROM discount_submission WHERE service_id = :serviceId AND mine = :isMine")
    fun deleteSubmissions(serviceId: String, isMine: Boolean)

    @Update
    suspend fun updateSubmission(submission: DiscountSubmission)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSubmissionOrIgnore(submission: DiscountSubmission): Long

    /**
     * The insert attempt and the follow-up update run in one transaction, so no other write lands
     * between the check and the update.
     */
    @Transaction
    suspend fun upsertSubmission(submission: DiscountSubmission) {
        // -1 means the row already exists, so update it instead
        if (insertSubmissionOrIgnore(submission) == -1L) {
            updateSubmission(submission)
        }
    }
}

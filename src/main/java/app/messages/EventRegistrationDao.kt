/*
 * Builds on BaseDao's ABORT inserts for event registrations. A whole event's registrations can be
 * swapped in one transaction, upserted by REPLACE, or removed by event or by id. status and
 * paymentStatus can be changed in place without rewriting the rest of the row.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.model.EventRegistrationStatus
import com.ixretec.ixretec.api.model.PaymentStatus
import kotlinx.coroutines.flow.Flow

// EventRegistration 관련
@Dao
abstract class EventRegistrationDao : BaseDao<EventRegistration>()
{
    @Transaction
    open fun replaceForEvent(eventId: String, registrations: List<EventRegistration>)
    {
        // Clearing the event first drops registrations missing from the new list. Because
        // insertList aborts on a duplicate key, a clash inside the list rolls back the delete too.
        deleteForEvent(eventId)
        insertList(registrations)
    }

    @Query("SELECT * FROM EventRegistration WHERE eventId = :eventId")
    abstract fun observeForEvent(eventId: String): Flow<List<EventRegistration>>

    @Query("SELECT * FROM EventRegistration WHERE eventId = :eventId")
    abstract suspend fun findForEvent(eventId: String): EventRegistration?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertRegistrations(registrations: List<EventRegistration>)

    @Query("DELETE FROM EventRegistration WHERE id = :registrationId")
    abstract fun deleteRegistration(registrationId: String)

    @Query("DELETE FROM EventRegistration WHERE eventId = :eventId")
    abstract suspend fun removeForEvent(eventId: String)


    /**
     * Only the named column changes, so other fields keep their stored values. An id with no row
     * changes nothing.
     */
    @Query("UPDATE EventRegistration SET status = :newStatus WHERE id = :registrationId")
    abstract suspend fun updateStatus(
        registrationId: String,
        newStatus: EventRegistrationStatus
    )

    @Query("DELETE FROM EventRegistration WHERE eventId = :eventId")
    abstract fun deleteForEvent(eventId: String)

    @Query("UPDATE EventRegistration SET paymentStatus = :newStatus WHERE id = :registrationId")
    abstract suspend fun updatePaymentStatus(
        registrationId: String,
        newStatus: PaymentStatus
    )


}

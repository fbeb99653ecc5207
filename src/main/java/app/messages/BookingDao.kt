/*
 * Reads and writes bookables, bookings and bookable categories, each keyed by serviceId. Lists
 * reach callers as LiveData, Flow or PagingSource for the paging library. Writes come in three
 * forms: REPLACE bulk inserts, a per-service replace that deletes and then inserts bookables in
 * one transaction, and an insert-or-update path for a single booking.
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
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableCategory
import com.ixretec.ixretec.api.model.Booking
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
interface BookingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookables(repos: List<Bookable>)

    /**
     * A row passes if category is null or is in filterCategories, and likewise for location; the
     * same list feeds both IN clauses. With an empty list the IN tests fail, so only rows with
     * both columns null come back.
     */
    @Query("""
        select * from bookable
        where serviceId = :serviceId
        and (category is null or category in (:filterCategories))
        and (location is null or location in (:filterCategories))
    """)
    fun observeBookablesByCategories(serviceId: String, filterCategories: List<String>): LiveData<List<Bookable>>

    @Transaction
    fun replaceBookablesForService(repos: List<Bookable>, serviceId: String)
    {
        // Deleting first drops this service's bookables that are absent from repos. The
        // transaction keeps observers from seeing the service with no bookables between the two
        // steps.
        deleteBookablesForService(serviceId)
        insertBookables(repos)
    }

    @Query("delete  from bookings where serviceId = :serviceId")
    fun deleteBookingsForService(serviceId: String)

    @Query("delete  from bookable where serviceId = :serviceId")
    fun deleteBookablesForService(serviceId: String)

    @Transaction
    @Query("""
        select * from bookable
        where serviceId = :serviceId
    """)
    fun observeBookables(serviceId: String): LiveData<List<Bookable>>

    @Transaction
    @Query("""
        select * from bookings
        where serviceId = :serviceId order by startDate desc
    """)
    fun pagedBookings(serviceId: String): PagingSource<Int, Booking>

    /**
     * Each CASE yields NULL unless sortOn matches its key, so only one ORDER BY term varies and
     * the others sort as equal NULLs. For example, 'endDateAsc' orders by endDate ascending, and a
     * value matching no key leaves the order unspecified.
     */
    @Transaction
    @Query("""
        select * from bookings
        where serviceId = :serviceId 
         order by
              CASE WHEN :sortOn = 'startDateAsc' THEN startDate END ASC,
              CASE WHEN :sortOn = 'endDateAsc' THEN endDate END ASC,
              CASE WHEN :sortOn = 'createdOnDesc' THEN createdOn END DESC,
              CASE WHEN :sortOn = 'startDateDesc' THEN startDate END DESC
    """)
    fun pagedBookingsSorted(serviceId: String, sortOn: String): PagingSource<Int, Booking>

    @Transaction
    @Query("""
        select * from bookings
        where serviceId = :serviceId 
         order by
              CASE WHEN :sortOn = 'startDateAsc' THEN startDate END ASC limit :count
    """)
    /**
     * Sorts by startDate ascending when sortOn is 'startDateAsc'. The LIMIT caps the whole result
     * at count rows.
     */
    fun pagedBookingsWithLimit(serviceId: String, count:Int, sortOn: String): PagingSource<Int, Booking>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookings(repos: List<Booking>)

    /**
     * The IGNORE insert returns -1 when a row with the same key already exists. The update then
     * writes the new values in place, so the row is not deleted and reinserted as a REPLACE insert
     * would do.
     */
    @Transaction
    suspend fun upsertBooking(booking: Booking) {
        val rowId = insertBooking(booking)
        if (rowId == -1L) updateBooking(booking)
    }

    @Update
    suspend fun updateBooking(bookable: Booking)

    @Delete
    suspend fun deleteBookable(bookable: Bookable)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBooking(booking: Booking): Long

    @Delete
    suspend fun deleteBooking(obj: Booking)

    @Transaction
    @Query(
        """
    SELECT * FROM bookable_categories 
    WHERE serviceId = :serviceId
    """
    )
    fun getCategories(
        serviceId: String
    ): Flow<List<BookableCategory>>

    /**
     * Emits null while no booking has that id, and emits again after each change to the bookings
     * table.
     */
    @Query("SELECT * FROM bookings WHERE id = :bookingId")
    fun observeBooking(bookingId: String): Flow<Booking?>

    @Query("SELECT * FROM bookable WHERE id = :bookableId")
    fun observeBookable(bookableId: String): Flow<Bookable?>

    @Query("select serviceId from bookings where id = :bookingId")
    suspend fun findServiceIdForBooking(bookingId: String): String
}

/*
 * Loads the current user's bookings for one service page by page from BookingApi and stores them
 * in the local database, using PageBasedRemoteMediator under the "bookings" key with an optional
 * maxCount. The base class drives the hooks below to fetch, unwrap, clear and save each page.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.services.BookingApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

@OptIn(ExperimentalPagingApi::class)
class BookingsPager(
    private val serviceId: String,
    private val communityId: String,
    private val bookingApi: BookingApi,
    private val sortOn: Booking.Sort,
    db: IxretecDatabase,
    maxCount: Int? = null
) : PageBasedRemoteMediator<List<Booking>, Booking>(db, "bookings", maxCount) {

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Booking>> {
        // Asks for one page sorted by sortOn, with booking question answers and permissions
        // included in each booking.
        return bookingApi.getMyBookings(serviceId, page, pageSize, sortOn, "booking_question_answers,permissions")
    }

    override fun extractItems(items: List<Booking>): List<Booking> {
        return items
    }

    override suspend fun clearLocalPages() {
        // Deletes only this service's bookings, so bookings cached for other services stay.
        database.bookingDao().deleteBookingsForService(serviceId)
    }

    override suspend fun saveItems(items: List<Booking>) {
        database.bookingDao().insertBookings(items)
    }
}

/*
 * Exposes the stored booking for the id argument and fetches it once per view model in the
 * background. A fetched booking is written through bookingDao, whose observed booking then
 * updates. Any failure only sets error.
 */
package com.ixretec.ixretec.ui.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.ixretec.ixretec.api.services.BookingApi
import com.ixretec.ixretec.db.IxretecDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A booking (the id argument): the stored one, fetched anew from the bookings API and stored; error is set when
 * the fetch fails.
 */
@HiltViewModel
class BookingDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    bookingApi: BookingApi,
    db: IxretecDatabase,
) : ViewModel() {
    /**
     * Throws when the navigation arguments carry no id.
     */
    private val id = savedStateHandle.get<String>("id")!!
    val booking = db.bookingDao().observeBooking(id).asLiveData()
    val error = MutableLiveData(false)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Thrown exceptions become null, so a network failure and an unsuccessful response
            // both end in error.
            val response = runCatching { bookingApi.getBooking(id, "booking_question_answers,permissions") }.getOrNull()
            val fetched = response?.body()
            if (response?.isSuccessful == true && fetched != null) db.bookingDao().upsertBooking(fetched) else error.postValue(true)
        }
    }
}

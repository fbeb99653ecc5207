package com.ixretec.ixretec.api.services

import com.ixretec.ixretec.api.model.Booking
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {
    /**
     * One page of the signed-in account's bookings of a service; the Link header names the next
     * page.
     */
    @GET("bookings/{service_id}/bookings/mine")
    suspend fun getMyBookings(@Path("service_id") serviceId: String,
                              @Query("page") page: Int,
                              @Query("per_page") perPage: Int,
                              @Query("sort") sort: Booking.Sort,
                              @Query("include") include: String) : Response<List<Booking>>

    /** One booking, by its id (a booking's notification names it). */
    @GET("bookings/bookings/{booking_id}")
    suspend fun getBooking(@Path("booking_id") bookingId: String,
                           @Query("include") include: String) : Response<Booking>
}

/*
 * Equality key for a booking lookup made of a service id, a community id and a sort order. equals
 * and hashCode compare all three fields, so queries built from equal values act as one key in
 * hash-based collections.
 */
package app.repository

import com.ixretec.ixretec.api.model.Booking

class BookingQuery(
        val serviceId: String,
        val communityId: String,
        val sortOn: Booking.Sort,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingQuery) return false

        if (serviceId != other.serviceId) return false
        if (communityId != other.communityId) return false
        if (sortOn != other.sortOn) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with the usual multiply-by-31 step, in the same order that equals
        // checks them.
        var result = serviceId.hashCode()
        result = 31 * result + communityId.hashCode()
        result = 31 * result + sortOn.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingQuery(serviceId=$serviceId, communityId=$communityId, sortOn=$sortOn)"
    }
}

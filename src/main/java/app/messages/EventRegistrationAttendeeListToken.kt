/*
 * Runtime type for decoding arrays of EventRegistrationAttendee from stored JSON.
 */
package app.messages

import com.ixretec.ixretec.api.model.EventRegistrationAttendee
import com.google.gson.reflect.TypeToken

class EventRegistrationAttendeeListToken : TypeToken<List<EventRegistrationAttendee?>?>()

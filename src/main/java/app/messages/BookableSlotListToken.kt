/*
 * Tells Gson that each element of a decoded array is a BookableSlot.
 */
package app.messages

import com.ixretec.ixretec.api.model.BookableSlot
import com.google.gson.reflect.TypeToken

class BookableSlotListToken : TypeToken<List<BookableSlot?>?>()

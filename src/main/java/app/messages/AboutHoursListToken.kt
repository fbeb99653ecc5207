/*
 * Gives Gson the full MutableList<AboutHours> type, which erasure would otherwise hide.
 */
package app.messages

import com.ixretec.ixretec.api.model.AboutHours
import com.google.gson.reflect.TypeToken

class AboutHoursListToken : TypeToken<MutableList<AboutHours>?>()

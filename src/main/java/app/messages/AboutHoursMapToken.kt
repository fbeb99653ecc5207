/*
 * Lets Gson rebuild a String-keyed map of AboutHours values, not raw maps.
 */
package app.messages

import com.ixretec.ixretec.api.model.AboutHours
import com.google.gson.reflect.TypeToken

class AboutHoursMapToken : TypeToken<MutableMap<String, AboutHours>?>()

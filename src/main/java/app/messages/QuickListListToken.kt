/*
 * Tells Gson that stored arrays hold QuickList objects, not generic maps.
 */
package app.messages

import com.ixretec.ixretec.api.model.QuickList
import com.google.gson.reflect.TypeToken

class QuickListListToken : TypeToken<List<QuickList?>?>()

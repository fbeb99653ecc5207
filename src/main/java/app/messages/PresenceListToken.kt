/*
 * Runtime list type, so Gson decodes each element as a Presence.
 */
package app.messages

import com.ixretec.ixretec.api.model.Presence
import com.google.gson.reflect.TypeToken

class PresenceListToken: TypeToken<MutableList<Presence?>?>()

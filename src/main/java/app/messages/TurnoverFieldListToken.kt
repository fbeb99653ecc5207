/*
 * Runtime list type, so Gson builds TurnoverField elements.
 */
package app.messages

import com.ixretec.ixretec.api.model.TurnoverField
import com.google.gson.reflect.TypeToken

class TurnoverFieldListToken: TypeToken<List<TurnoverField>>()

/*
 * Captures List<TurnoverDeltas> for decoding stored delta arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.TurnoverDeltas
import com.google.gson.reflect.TypeToken

class TurnoverDeltasListToken : TypeToken<List<TurnoverDeltas?>?>()

/*
 * Captures List<RowAnswer> so Gson builds typed answer rows.
 */
package app.messages

import com.ixretec.ixretec.api.model.RowAnswer
import com.google.gson.reflect.TypeToken

class RowAnswerListToken : TypeToken<List<RowAnswer?>?>()

/*
 * Captures List<MoneyAnswer> for decoding stored money answer arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.MoneyAnswer
import com.google.gson.reflect.TypeToken

class MoneyAnswerListToken : TypeToken<List<MoneyAnswer>>()

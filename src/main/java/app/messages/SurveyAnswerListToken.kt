/*
 * Typed list token for decoding stored SurveyAnswer arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.SurveyAnswer
import com.google.gson.reflect.TypeToken

class SurveyAnswerListToken: TypeToken<List<SurveyAnswer?>?>()

/*
 * Element type for SurveyQuestion arrays decoded from stored JSON.
 */
package app.messages

import com.ixretec.ixretec.api.model.SurveyQuestion
import com.google.gson.reflect.TypeToken

class SurveyQuestionListToken: TypeToken<List<SurveyQuestion?>?>()

/*
 * Typed list token for SurveySubmission arrays read back by Gson.
 */
package app.messages

import com.ixretec.ixretec.api.model.SurveySubmission
import com.google.gson.reflect.TypeToken

class SurveySubmissionListToken: TypeToken<List<SurveySubmission?>?>()

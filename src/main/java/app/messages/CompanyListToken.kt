/*
 * Element type for decoding Company arrays through GsonConverters.parseCompanyList.
 */
package app.messages

import com.ixretec.ixretec.api.model.Company
import com.google.gson.reflect.TypeToken

class CompanyListToken  : TypeToken<List<Company?>?>()

/*
 * Captures List<CompanyFunction> so Gson builds typed elements, not generic maps.
 */
package app.messages

import com.ixretec.ixretec.api.model.CompanyFunction
import com.google.gson.reflect.TypeToken

class CompanyFunctionListToken: TypeToken<List<CompanyFunction>>()

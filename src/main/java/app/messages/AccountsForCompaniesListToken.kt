/*
 * Supplies the element type when Gson decodes stored AccountsForCompanies arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.AccountsForCompanies
import com.google.gson.reflect.TypeToken

class AccountsForCompaniesListToken : TypeToken<List<AccountsForCompanies?>?>()

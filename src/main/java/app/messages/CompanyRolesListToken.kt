/*
 * Gives Gson List<CompanyRoles>, used when reading stored role arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.CompanyRoles
import com.google.gson.reflect.TypeToken

class CompanyRolesListToken : TypeToken<List<CompanyRoles>>()

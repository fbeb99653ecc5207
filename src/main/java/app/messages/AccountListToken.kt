/*
 * Carries List<Account> into Gson; Kotlin nullability marks are not kept at runtime.
 */
package app.messages

import com.ixretec.ixretec.api.model.Account
import com.google.gson.reflect.TypeToken

class AccountListToken : TypeToken<List<Account?>?>()

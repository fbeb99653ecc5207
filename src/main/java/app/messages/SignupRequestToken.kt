/*
 * Plain-type token for SignupRequest, equivalent to its class for Gson.
 */
package app.messages

import com.ixretec.ixretec.api.model.SignupRequest
import com.google.gson.reflect.TypeToken

class SignupRequestToken: TypeToken<SignupRequest>()

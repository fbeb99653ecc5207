/*
 * Typed list token for Interest arrays read from stored JSON.
 */
package app.messages

import com.ixretec.ixretec.api.model.Interest
import com.google.gson.reflect.TypeToken

class InterestListToken : TypeToken<MutableList<Interest>?>()

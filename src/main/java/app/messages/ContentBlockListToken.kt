/*
 * Typed list token for ContentBlock arrays read back in GsonConverters.
 */
package app.messages

import com.ixretec.ixretec.api.model.ContentBlock
import com.google.gson.reflect.TypeToken

class ContentBlockListToken : TypeToken<MutableList<ContentBlock?>?>()

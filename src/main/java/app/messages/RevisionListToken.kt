/*
 * Typed list token for Revision arrays that GsonConverters decodes.
 */
package app.messages

import com.ixretec.ixretec.api.model.Revision
import com.google.gson.reflect.TypeToken

class RevisionListToken : TypeToken<List<Revision?>?>()

/*
 * Module-internal token giving Gson the CommunityEntity list element type.
 */
package app.messages

import com.ixretec.ixretec.api.model.CommunityEntity
import com.google.gson.reflect.TypeToken

internal class CommunityEntityListToken : TypeToken<List<CommunityEntity?>?>()

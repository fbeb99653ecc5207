/*
 * Plain-type token for SocialMediaProfiles, used by its JSON reader.
 */
package app.messages

import com.ixretec.ixretec.api.model.SocialMediaProfiles
import com.google.gson.reflect.TypeToken

class SocialMediaProfilesToken : TypeToken<SocialMediaProfiles>()

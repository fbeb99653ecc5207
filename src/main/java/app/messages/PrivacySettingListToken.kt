/*
 * Typed list token for decoding stored PrivacySetting arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.PrivacySetting
import com.google.gson.reflect.TypeToken

class PrivacySettingListToken: TypeToken<List<PrivacySetting?>?>()

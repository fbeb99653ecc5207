/*
 * Captures MutableList<CustomFieldEntry>; at runtime this is a java.util.List of entries.
 */
package app.messages

import com.ixretec.ixretec.api.model.CustomFieldEntry
import com.google.gson.reflect.TypeToken

class CustomFieldEntryListToken() : TypeToken<MutableList<CustomFieldEntry?>?>()

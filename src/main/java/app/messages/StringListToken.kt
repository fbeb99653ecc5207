/*
 * Captures List<String>; JSON null elements come back as null entries.
 */
package app.messages

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String?>?>()

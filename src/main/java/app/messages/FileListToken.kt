/*
 * Lets Gson decode stored arrays into model File objects.
 */
package app.messages

import com.ixretec.ixretec.api.model.File
import com.google.gson.reflect.TypeToken

class FileListToken : TypeToken<List<File?>?>()

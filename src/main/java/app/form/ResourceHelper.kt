/*
 * Looks up resource entry names and strings through the Context it is given.
 */
package app.form

import android.content.Context

abstract class ResourceHelper(private val context: Context) {
    fun resourceEntryName(id: Int): String {
        // An ID of 0 is never looked up and gets a fixed placeholder instead.
        return if (id == 0) {
            "(no ID)"
        } else {
            context.resources.getResourceEntryName(id)
        }
    }

    fun resolveString(res: Int?): String? {
        return res?.let {
            context.getString(res)
        }
    }
}

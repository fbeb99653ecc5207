package attachments

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** A file picked to attach: its uri, the name it shows and its type. */
data class FileAttachment(val uri: Uri, val name: String, val mimeType: String?) {
    val isImage: Boolean get() = mimeType?.startsWith("image/") == true

    companion object {
        /** The picked uri with the display name and type the content resolver gives (else its last segment). */
        fun fromUri(uri: Uri, context: Context): FileAttachment {
            val resolver = context.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
            return FileAttachment(uri, name ?: uri.lastPathSegment.orEmpty(), resolver.getType(uri))
        }
    }
}

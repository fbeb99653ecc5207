package attachment

import android.net.Uri
import com.ixretec.ixretec.api.model.File

/** A file to send with a form: the local content (uri) until it is uploaded, then the uploaded file. */
data class Attachment(val uri: Uri?, val file: File? = null)

package filetypes

import androidx.annotation.DrawableRes
import com.ixretec.ixretec.R

/** The kinds of file the app draws with their own icon. */
enum class FileType(@DrawableRes val iconRes: Int) {
    IMAGE(R.drawable.ic_file_image),
    PDF(R.drawable.ic_file_pdf),
    OTHER(R.drawable.ic_file_other),
}

/** The kind of a file of this MIME type. */
fun fileTypeFor(mimeType: String?): FileType = when {
    mimeType == null -> FileType.OTHER
    mimeType.startsWith("image/") -> FileType.IMAGE
    mimeType == "application/pdf" -> FileType.PDF
    else -> FileType.OTHER
}

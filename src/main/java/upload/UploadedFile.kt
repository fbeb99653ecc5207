package upload

import attachment.Attachment

/** An attachment (source) and the same attachment once uploaded. */
data class UploadedFile(val source: Attachment, val attachment: Attachment)

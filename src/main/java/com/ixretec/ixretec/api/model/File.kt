package com.ixretec.ixretec.api.model

/**
 * An uploaded file or image. resizedUrlSmall and resizedUrlLarge are the server's scaled copies of
 * an image; they are absent for other files.
 */
open class File : Resource() {
    var url: String? = null
    var mimeType: String? = null
    var resizedUrlSmall: String? = null
    var resizedUrlLarge: String? = null

    val resizedUrlLargeOrOriginal: String?
        get() = resizedUrlLarge ?: url
}

package com.ixretec.ixretec.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlTextUtil {
    /**
     * Parses HTML (tags and entities such as &amp;) into styled text.
     */
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

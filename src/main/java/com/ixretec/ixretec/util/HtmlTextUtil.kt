package com.ixretec.ixretec.util

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlTextUtil {
    /**
     * Parses HTML (tags and entities such as &amp;) into styled text.
     */
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The text without the blank lines and spaces HTML paragraphs leave at its end. */
    fun formatForDisplay(text: Spanned): CharSequence = text.trimEnd()

    fun fromHtmlWithContext(context: Context, html: String): Spanned = fromHtml(html)
}

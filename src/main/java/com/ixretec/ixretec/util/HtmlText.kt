package com.ixretec.ixretec.util

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes

/** Styled text of an HTML string; null reads as empty. */
fun parseHtml(html: String?): Spanned = HtmlTextUtil.fromHtml(html ?: "")

/** The string resource formatted with args, read as HTML (for links and styling in translations). */
fun getHtmlString(context: Context, @StringRes id: Int, vararg args: Any): Spanned =
    parseHtml(context.getString(id, *args))

/** The text of an HTML string, for views that take a CharSequence. */
fun String?.text(): CharSequence = parseHtml(this)

/** The same, under the name the group screen reads it by. */
fun fromHtml(html: String?): Spanned = parseHtml(html)

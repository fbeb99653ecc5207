package com.ixretec.ixretec.util

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import androidx.annotation.StringRes

/** The text with HTML's special characters escaped, to put into an HTML string. */
fun formatHtml(text: String): String = TextUtils.htmlEncode(text)

/** The string resource formatted with args, read as HTML. */
fun Context.getHtmlString(@StringRes id: Int, vararg args: Any): Spanned = getHtmlString(this, id, *args)

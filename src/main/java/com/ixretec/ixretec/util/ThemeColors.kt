package com.ixretec.ixretec.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The colour the context's theme gives the attribute, whether set as a colour or as a colour resource. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** The same colour, under the names the profile and group screens read it by. */
@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

@ColorInt
fun Context.resolveAttrColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

/** The same colour, under the name the event registration reads it by. */
@ColorInt
fun Context.themeColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

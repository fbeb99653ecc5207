package com.ixretec.ixretec.util

import android.content.Context
import android.util.TypedValue

/** Values read from a context's theme. */
object DimensionUtils {
    /** The colour the theme gives the attribute attr; 0 (transparent) when the theme has none. */
    fun resolveThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    /** The colour the theme gives attr, set as a colour or as a colour resource (Context.getColorFromAttr). */
    fun getColorFromAttr(context: Context, attr: Int): Int = context.getColorFromAttr(attr)

    /** dp density-independent pixels in the screen's pixels. */
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}

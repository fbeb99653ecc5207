// Stand-in for vvalidator's Assertion (com.afollestad:vvalidator, not served here): one rule on a field's text,
// with the description shown when it fails (a string resource the caller sets, else the rule's own wording).
package com.afollestad.vvalidator.assertion

import android.content.Context
import androidx.annotation.StringRes

abstract class Assertion<A : Assertion<A>> {
    @StringRes
    private var descriptionRes: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun description(@StringRes res: Int): A {
        descriptionRes = res
        return this as A
    }

    internal abstract fun isValid(text: String): Boolean

    internal abstract fun defaultDescription(): String

    internal fun descriptionText(context: Context): String =
        if (descriptionRes != 0) context.getString(descriptionRes) else defaultDescription()
}

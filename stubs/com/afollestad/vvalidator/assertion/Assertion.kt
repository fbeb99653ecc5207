// Stand-in for vvalidator's Assertion (com.afollestad:vvalidator, not served here): one rule on a field's text,
// with the description shown when it fails (a string resource the caller sets, else the rule's own wording).
// T is the type of the value checked: a field's text, or a spinner's selected position.
package com.afollestad.vvalidator.assertion

import androidx.annotation.StringRes
import app.form.ResourceHelper

abstract class Assertion<A : Assertion<A, T>, T> {
    @StringRes
    private var descriptionRes: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun description(@StringRes res: Int): A {
        descriptionRes = res
        return this as A
    }

    internal abstract fun isValid(value: T): Boolean

    internal abstract fun defaultDescription(): String

    internal fun descriptionText(container: ResourceHelper): String =
        container.resolveString(descriptionRes.takeIf { it != 0 }) ?: defaultDescription()
}

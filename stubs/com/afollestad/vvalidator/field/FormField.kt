// Stand-in for vvalidator's FormField (com.afollestad:vvalidator, not served here): a field over a view of any
// kind. The field makes its value from the view (createValue), lets the form hear of the view's changes
// (attachListener, which calls notifyChanged) and checks the value against the conditions added with withFilter;
// the first that fails is the field's error.
package com.afollestad.vvalidator.field

import android.view.View
import app.form.ResourceHelper
import com.afollestad.vvalidator.assertion.Assertion

abstract class FormField<F : FormField<F, V, T>, V : View, T>(
    private val container: ResourceHelper,
    private val view: V,
    private val name: String,
) {
    private val conditions = mutableListOf<Assertion<*, T>>()

    fun view(): V = view

    abstract fun createValue(id: Int, name: String): FieldValue<T>

    abstract fun attachListener(debounce: Int)

    fun <A : Assertion<A, T>> withFilter(condition: A): A = condition.also { conditions += it }

    /** Checks the view's current value; returns the field's error, or null when every condition holds. */
    fun notifyChanged(): FieldError? {
        val value = createValue(view.id, name).value
        return conditions.firstOrNull { !it.isValid(value) }?.let { FieldError(view, it.descriptionText(container)) }
    }
}

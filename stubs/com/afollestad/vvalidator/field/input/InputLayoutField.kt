// Stand-in for vvalidator's InputLayoutField (com.afollestad:vvalidator, not served here): the assertions on the
// text of a TextInputLayout's EditText, checked in the order they were added; the first that fails is the
// field's error, shown on the layout.
package com.afollestad.vvalidator.field.input

import app.form.ResourceHelper
import com.afollestad.vvalidator.assertion.Assertion
import com.afollestad.vvalidator.assertion.input.InputAssertions.LengthAssertion
import com.afollestad.vvalidator.assertion.input.InputAssertions.NotEmptyAssertion
import com.afollestad.vvalidator.assertion.input.InputAssertions.NumberAssertion
import com.afollestad.vvalidator.field.FieldError
import com.google.android.material.textfield.TextInputLayout

class InputLayoutField internal constructor(
    private val container: ResourceHelper,
    private val view: TextInputLayout,
) {
    private val assertions = mutableListOf<Assertion<*, String>>()

    private fun <A : Assertion<A, String>> add(assertion: A): A = assertion.also { assertions += it }

    fun isNotEmpty(): NotEmptyAssertion = add(NotEmptyAssertion())

    fun length(): LengthAssertion = add(LengthAssertion())

    fun isNumber(): NumberAssertion = add(NumberAssertion())

    internal fun validate(): FieldError? {
        val text = view.editText?.text?.toString() ?: ""
        val failed = assertions.firstOrNull { !it.isValid(text) }
        val error = failed?.let { FieldError(view, it.descriptionText(container)) }
        view.error = error?.description
        return error
    }
}

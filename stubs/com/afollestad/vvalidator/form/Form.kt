// Stand-in for vvalidator's Form and FormResult (com.afollestad:vvalidator, not served here): the fields of a
// form, each with its assertions; validate checks every field, shows each failing field's error on its
// TextInputLayout (and clears it on the fields that pass) and returns the errors. The form works over its
// container (the app's ResourceHelper, vvalidator's ValidationContainer) until destroy drops it and the fields.
package com.afollestad.vvalidator.form

import app.form.ResourceHelper
import app.form.requireAttached
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.input.InputLayoutField
import com.google.android.material.textfield.TextInputLayout

class Form(private var container: ResourceHelper?) {
    private val fields = mutableListOf<InputLayoutField>()

    fun inputLayout(view: TextInputLayout, builder: InputLayoutField.() -> Unit): InputLayoutField =
        InputLayoutField(container.requireAttached(), view).apply(builder).also { fields += it }

    fun validate(): FormResult = FormResult(fields.mapNotNull { it.validate() })

    /** Ends the building: the form, with the fields added so far, is ready to validate. */
    fun start(): Form = apply { container.requireAttached() }

    fun destroy() {
        container = null
        fields.clear()
    }
}

class FormResult internal constructor(val errors: List<FieldError>) {
    /** True when no field has an error. */
    fun success(): Boolean = errors.isEmpty()
}
